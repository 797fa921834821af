package com.caltabex.offerwall.misc;

import android.content.Context;

/**
 * Looks up the app's resources by name, so the offerwall screens need no generated R class.
 */
public class Utils {
	public static int getLayoutResource(Context context, String name) {
		return getResource(context, name, "layout");
	}

	public static int getIdResource(Context context, String name) {
		return getResource(context, name, "id");
	}

	public static int getDrawableResource(Context context, String name) {
		return getResource(context, name, "drawable");
	}

	public static int getColorResource(Context context, String name) {
		return getResource(context, name, "color");
	}

	private static int getResource(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
