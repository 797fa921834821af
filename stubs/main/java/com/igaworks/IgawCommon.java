package com.igaworks;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the IGAW networks' common session (an ad and analytics service, not rebuilt): it
 * makes no network call and logs, under the tag "IGAW", what the app tells it.
 */
public class IgawCommon {
	public static final String TAG = "IGAW";

	public static void startSession(Activity activity) {
		Log.i(TAG, "startSession " + activity.getClass().getName());
	}

	public static void endSession() {
		Log.i(TAG, "endSession");
	}

	public static void setUserId(String userId) {
		Log.i(TAG, "setUserId " + userId);
	}
}
