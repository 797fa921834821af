package com.igaworks.adbrix;

import android.util.Log;

import com.igaworks.IgawCommon;
import com.igaworks.adbrix.interfaces.ADBrixInterface;

/**
 * Stand-in for the IGAW analytics library: it sends nothing and logs each event it is given.
 */
public class IgawAdbrix {
	public static void firstTimeExperience(String name) {
		Log.i(IgawCommon.TAG, "firstTimeExperience " + name);
	}

	public static void firstTimeExperience(String name, String param) {
		Log.i(IgawCommon.TAG, "firstTimeExperience " + name + " " + param);
	}

	public static void retention(String name) {
		Log.i(IgawCommon.TAG, "retention " + name);
	}

	public static void retention(String name, String param) {
		Log.i(IgawCommon.TAG, "retention " + name + " " + param);
	}

	public static void buy(String name) {
		Log.i(IgawCommon.TAG, "buy " + name);
	}

	public static void buy(String name, String param) {
		Log.i(IgawCommon.TAG, "buy " + name + " " + param);
	}

	public static void setCustomCohort(ADBrixInterface.CohortVariable variable, String value) {
		Log.i(IgawCommon.TAG, "setCustomCohort " + variable + " " + value);
	}
}
