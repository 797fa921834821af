package com.igaworks.adpopcorn;

import android.content.Context;
import android.util.Log;

import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.activity.layout.ApOfferWallLayout;

/**
 * Stand-in for the IGAW offerwall library's settings: it logs what the app sets.
 */
public class IgawAdpopcornExtension {
	public static void setExceptionPermissionList(Context context, int permissions) {
		Log.i(IgawCommon.TAG, "setExceptionPermissionList " + permissions);
	}

	public static void setCustomOfferwallLayout(Context context, ApOfferWallLayout layout) {
		Log.i(IgawCommon.TAG, "setCustomOfferwallLayout " + layout.getClass().getName());
	}

	public static void setOfferwallImpressions(Context context) {
		Log.i(IgawCommon.TAG, "setOfferwallImpressions");
	}
}
