package com.caltabex.plugins.tnkad;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerNativeActivity;
import com.tnkfactory.ad.TnkSession;

public class TnkadNativeActivity extends UnityPlayerNativeActivity {
	@Override
    protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
        // Runs only after the parent's onCreate has returned, so the session starts on a fully
        // created activity.
        TnkSession.initInstance(this);
    }
}
