package com.caltabex.plugins.gcm.funtions;

import android.content.Context;
import android.content.Intent;

import com.caltabex.plugins.gcm.util.StorageUtil;

public class GcmResetBadge {
	/**
	 * Sets the launcher's badge count on the app's main activity through the launcher badge
	 * broadcast.
	 */
	public static void reset(Context context, int count) {
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", count);
		intent.putExtra("badge_count_package_name", context.getPackageName());
		intent.putExtra("badge_count_class_name", StorageUtil.getMainActivityName(context));
		context.sendBroadcast(intent);
	}
}
