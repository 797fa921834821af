package com.caltabex.plugins.kakao.log;

import android.util.Log;

public class STZLog
{
	private static String TAG			= "kakao.plugin";
	/**
	 * Only d() checks this flag; i() and e() always log. Starts as false, so debug output is off
	 * by default.
	 */
	public  static Boolean enabled		= false;
	
	public static void d(String inMessage)
	{
		if(enabled)
			Log.d(STZLog.TAG, inMessage);
	}
	
	
	public static void i(String inMessage)
	{
		Log.i(STZLog.TAG, inMessage);
	}
	
	
	public static void e(String inMessage)
	{
		Log.e(STZLog.TAG, inMessage);
	}
}
