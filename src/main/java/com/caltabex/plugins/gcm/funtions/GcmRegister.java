package com.caltabex.plugins.gcm.funtions;

public class GcmRegister {
	/**
	 * The push sender id. Placeholder: the app's real sender id is not known.
	 */
	public static final String SENDER_ID = "SENDER_ID_NOT_KNOWN";
}
