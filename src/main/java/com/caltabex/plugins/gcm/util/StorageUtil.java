package com.caltabex.plugins.gcm.util;

import android.content.Context;

public class StorageUtil {
	/**
	 * The class name of the app's launcher activity.
	 */
	public static String getMainActivityName(Context context) {
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				.getComponent().getClassName();
	}
}
