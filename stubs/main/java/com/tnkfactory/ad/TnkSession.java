package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TNK ad network's session (an ad service, not rebuilt): it makes no network call
 * and logs, under the tag "TNK", what the app tells it.
 */
public class TnkSession {
	static final String TAG = "TNK";

	public static void initInstance(Context context) {
		Log.i(TAG, "initInstance " + context.getClass().getName());
	}

	public static void setUserName(Context context, String userName) {
		Log.i(TAG, "setUserName " + userName);
	}

	public static void applicationStarted(Context context) {
		Log.i(TAG, "applicationStarted " + context.getClass().getName());
	}

	public static AdListView createAdListView(Activity activity, TnkLayout layout) {
		Log.i(TAG, "createAdListView layout=" + layout.adwall.layout);
		return new AdListView(activity, layout);
	}
}
