/*
 * Runs the inherited activity setup, then calls AppEventsLogger.activateApp with this activity
 * each time it is created.
 */
package com.caltabex.plugins.facebooklite;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.caltabex.plugins.tnkad.TnkadNativeActivity;

public class FacebookliteNativeActivity extends TnkadNativeActivity {
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppEventsLogger.activateApp(this);
	}

}
