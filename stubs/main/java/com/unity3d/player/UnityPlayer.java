package com.unity3d.player;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view (the engine is not rebuilt): it logs, under the tag
 * "Unity", each call that the app makes, and the messages sent to the Unity scene.
 */
public class UnityPlayer extends FrameLayout {
	private static final String TAG = "Unity";

	public static Activity currentActivity;

	public UnityPlayer(ContextWrapper context) {
		super(context);
		setFocusableInTouchMode(true);
		currentActivity = (Activity) context;
	}

	public static void UnitySendMessage(String target, String method, String message) {
		Log.i(TAG, "UnitySendMessage " + target + " " + method + " " + message);
	}

	public boolean injectEvent(InputEvent event) {
		Log.i(TAG, "injectEvent " + event);
		return true;
	}

	public void configurationChanged(Configuration configuration) {
		Log.i(TAG, "configurationChanged " + configuration);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void quit() {
		Log.i(TAG, "quit");
	}
}
