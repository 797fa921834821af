package com.caltabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.caltabex.plugins.facebooklite.FacebookliteNativeActivity;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void gameStartShowsTheUnityPlayerAndStartsTheNetworks() {
		FacebookliteNativeActivity activity = Robolectric.buildActivity(FacebookliteNativeActivity.class).setup().get();

		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		UnityPlayer player = (UnityPlayer) content.getChildAt(0);
		assertTrue(player.isFocused());
		assertSame(activity, UnityPlayer.currentActivity);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(Arrays.asList("initInstance " + FacebookliteNativeActivity.class.getName()), Logs.of("TNK"));
		assertTrue(Logs.of("com.facebook.appevents.AppEventsLogger").get(0).contains("activateApp"));
	}

	@Test
	public void inputAndLifecycleReachThePlayer() {
		ActivityController<FacebookliteNativeActivity> controller = Robolectric.buildActivity(FacebookliteNativeActivity.class).setup();
		FacebookliteNativeActivity activity = controller.get();
		long now = SystemClock.uptimeMillis();

		activity.dispatchKeyEvent(new KeyEvent(now, "AB", 0, 0));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		activity.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
		activity.onWindowFocusChanged(true);
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		controller.pause().stop().destroy();

		String log = Logs.of("Unity").toString();
		assertTrue(log, log.startsWith("[resume, injectEvent KeyEvent { action=ACTION_MULTIPLE"));
		assertTrue(log, log.contains("injectEvent KeyEvent { action=ACTION_DOWN, keyCode=29"));
		assertTrue(log, log.contains("injectEvent KeyEvent { action=ACTION_UP, keyCode=29"));
		assertTrue(log, log.contains("injectEvent MotionEvent { action=ACTION_DOWN"));
		assertTrue(log, log.contains("injectEvent MotionEvent { action=ACTION_HOVER_MOVE"));
		assertTrue(log, log.contains("windowFocusChanged true, configurationChanged {") && log.contains(" land "));
		assertTrue(log, log.endsWith(", pause, quit]"));
	}
}
