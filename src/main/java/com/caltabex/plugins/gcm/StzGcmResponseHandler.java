package com.caltabex.plugins.gcm;

import org.json.JSONObject;

/**
 * Receives the push registration result; the plug-in's caller sets current.
 */
public abstract class StzGcmResponseHandler {
	public static StzGcmResponseHandler current = null;

	public abstract void onComplete(int inStatusCode, JSONObject inResult);

	public abstract void onError(int inStatusCode, JSONObject inResult);
}
