package com.caltabex.offerwall;

import android.content.Context;

import org.json.JSONObject;

/**
 * Receives the result of one offerwall action; OfferwallAndroid registers one per action and sets
 * current to the handler of the action being processed.
 */
public abstract class OfferwallResponseHandler {
	public static OfferwallResponseHandler current = null;

	public OfferwallResponseHandler(Context context) {
	}

	public abstract void onComplete(int inStatusCode, JSONObject inResult);

	public abstract void onError(int inStatusCode, JSONObject inResult);
}
