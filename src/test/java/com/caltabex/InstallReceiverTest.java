package com.caltabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.caltabex.kakao.sutda.InstallReceiver;
import com.caltabex.plugins.igaworks.IgaworksInstallReceiver;
import com.caltabex.plugins.kakao.log.STZLog;
import com.caltabex.plugins.tnkad.TnkadInstallReceiver;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=ad");

	@Test
	public void registeredReceiverDoesNothingAndEachPluginHandsOnToItsNetwork() {
		assertTrue(shadowOf(app).getReceiversForIntent(referrer).get(0) instanceof InstallReceiver);
		app.sendBroadcast(referrer);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Logs.of("IGAW").isEmpty());
		assertTrue(Logs.of("TNK").isEmpty());

		new IgaworksInstallReceiver().onReceive(app, referrer);
		assertEquals(Arrays.asList("onReceive com.android.vending.INSTALL_REFERRER utm_source=ad"), Logs.of("IGAW"));
		assertTrue(Logs.of("TNK").isEmpty());

		new TnkadInstallReceiver().onReceive(app, referrer);
		assertEquals(Arrays.asList("onReceive com.android.vending.INSTALL_REFERRER utm_source=ad"), Logs.of("TNK"));
	}

	@Test
	public void debugLogOnlyWhileEnabled() {
		STZLog.d("hidden");
		STZLog.i("info");
		STZLog.e("error");
		STZLog.enabled = true;
		STZLog.d("shown");
		STZLog.enabled = false;
		assertEquals(Arrays.asList("info", "error", "shown"), Logs.of("kakao.plugin"));
	}
}
