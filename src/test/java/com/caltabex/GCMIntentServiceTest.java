package com.caltabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import com.caltabex.offerwall.misc.Utils;
import com.caltabex.plugins.facebooklite.FacebookliteNativeActivity;
import com.caltabex.plugins.gcm.StzGcmResponseHandler;
import com.caltabex.plugins.gcm.service.GCMIntentService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> reports = new ArrayList<String>();

	@After
	public void clearHandler() {
		StzGcmResponseHandler.current = null;
	}

	/** Delivers an intent to the push service as the push client does, and waits for it. */
	private void deliver(Intent intent) {
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
	}

	private void push(String... extras) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		deliver(intent);
	}

	private StatusBarNotification[] posted() {
		return ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
	}

	@Test
	public void pushMessageBecomesANotificationThatOpensTheGame() {
		push("msg", "Your cards are ready", "title", "Sutda night", "app_param", "room=3");

		StatusBarNotification[] posted = posted();
		assertEquals(1, posted.length);
		assertEquals("caltabex", posted[0].getTag());
		Notification notification = posted[0].getNotification();
		assertEquals("Sutda night", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your cards are ready", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals(48, notification.getLargeIcon().getBitmap().getWidth());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(FacebookliteNativeActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("room=3", tap.getStringExtra("app_param"));

		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		Intent badge = broadcasts.get(broadcasts.size() - 1);
		assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
		assertEquals(1, badge.getIntExtra("badge_count", 0));
		assertEquals(app.getPackageName(), badge.getStringExtra("badge_count_package_name"));
		assertEquals(FacebookliteNativeActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));

		push("msg", "Another table", "app_param", "room=4");
		assertEquals("room=3", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("app_param"));
	}

	@Test
	public void textFallsBackToMessageAndTitleToTheAppLabel() {
		push("msg", "", "message", "Free coins");
		push("title", "nothing to say");

		StatusBarNotification[] posted = posted();
		assertEquals(1, posted.length);
		assertEquals("Free coins", posted[0].getNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Sutda", posted[0].getNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	@Test
	public void notiIdGivenAbsentOrInvalid() {
		push("msg", "one", "noti_id", "42");
		push("msg", "two", "noti_id", "0");
		push("msg", "three", "noti_id", "abc");

		StatusBarNotification[] posted = posted();
		assertEquals(2, posted.length);
		StatusBarNotification given = posted[0].getId() == 42 ? posted[0] : posted[1];
		assertEquals("one", given.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(1, given.getNotification().number);
	}

	@Test
	public void coloursGiveTheCustomLayoutWithTheBadgeRowOnlyForANotiId() {
		push("msg", "badged", "noti_id", "5", "title_color", "#FF0000", "text_color", "#00FF00", "bg_color", "#0000FF");
		push("msg", "plain", "title_color", "#FF0000");
		push("msg", "dropped", "title_color", "not a colour");

		StatusBarNotification[] posted = posted();
		assertEquals(2, posted.length);
		for (StatusBarNotification each : posted) {
			View view = each.getNotification().contentView.apply(app, null);
			TextView title = (TextView) view.findViewById(Utils.getIdResource(app, "a_stz_notification_title"));
			assertEquals("Sutda", title.getText().toString());
			assertEquals(0xFFFF0000, title.getCurrentTextColor());
			TextView badge = (TextView) view.findViewById(Utils.getIdResource(app, "a_stz_notification_badge_text"));
			if (each.getId() == 5) {
				assertEquals(0xFF00FF00, ((TextView) view.findViewById(Utils.getIdResource(app, "a_stz_notification_text"))).getCurrentTextColor());
				assertEquals("1+", badge.getText().toString());
				assertEquals(0xFF0000FF, ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor());
			} else {
				assertEquals(View.GONE, badge.getVisibility());
			}
		}
	}

	@Test
	public void imagesAreFetchedFromTheirUrls() throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/icon_small_noti_white.png"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			if (exchange.getRequestURI().getPath().equals("/missing.png")) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png";
			push("msg", "look", "large_image_url", url, "large_picture_url", url, "noti_id", "1");
			push("msg", "no picture", "large_picture_url", url.replace("image", "missing"), "noti_id", "2");
		} finally {
			server.stop(0);
		}

		StatusBarNotification[] posted = posted();
		assertEquals(2, posted.length);
		Notification notification = (posted[0].getId() == 1 ? posted[0] : posted[1]).getNotification();
		assertEquals(24, notification.getLargeIcon().getBitmap().getWidth());
		assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE));
	}

	private void handleResults() {
		StzGcmResponseHandler.current = new StzGcmResponseHandler() {
			@Override
			public void onComplete(int inStatusCode, JSONObject inResult) {
				reports.add("complete " + inStatusCode + " " + inResult);
			}

			@Override
			public void onError(int inStatusCode, JSONObject inResult) {
				reports.add("error " + inStatusCode + " " + inResult);
			}
		};
	}

	private Intent registration(String key, String value) {
		return new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra(key, value);
	}

	@Test
	public void registrationIsReportedAndSavedOnlyWithAHandler() {
		deliver(registration("registration_id", "unsaved"));
		assertNull(app.getSharedPreferences("androidPush", Context.MODE_PRIVATE).getString("push_id", null));

		handleResults();
		deliver(registration("registration_id", "reg-1"));
		assertEquals("reg-1", app.getSharedPreferences("androidPush", Context.MODE_PRIVATE).getString("push_id", null));
		assertEquals("complete 1 {\"status\":\"1\",\"message\":\"Success\",\"registration_id\":\"reg-1\"}", reports.get(0));
	}

	@Test
	public void registrationErrorIsReportedWithStatusZero() {
		handleResults();
		deliver(registration("error", "ACCOUNT_MISSING"));
		assertEquals("error 0 {\"status\":\"0\",\"message\":\"Fail\",\"registration_id\":\"\",\"error\":\"ACCOUNT_MISSING\"}", reports.get(0));
	}
}
