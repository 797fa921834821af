import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.caltabex.offerwall.OfferwallAndroid;
import com.caltabex.plugins.facebooklite.FacebookliteNativeActivity;
import com.caltabex.plugins.gcm.service.GCMIntentService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches the app's launcher activity as Android would and prints what the app logs.
 * With -Dcommands=FILE it then feeds FILE line by line: a JSON object goes to the Unity bridge as
 * the Unity scene sends it, a line "push {...}" is delivered to the push service as a push message.
 * Run it with: mvn -q test -Dtest=AppStart [-Dcommands=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Set<String> printed = new HashSet<String>();

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(FacebookliteNativeActivity.class).setup().get().onWindowFocusChanged(true);
		String commands = System.getProperty("commands");
		if (commands == null) {
			return;
		}
		for (String line : Files.readAllLines(Paths.get(commands))) {
			line = line.trim();
			System.out.println("> " + line);
			if (line.startsWith("push ")) {
				JSONObject push = new JSONObject(line.substring(5));
				Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
				for (Iterator<String> keys = push.keys(); keys.hasNext();) {
					String key = keys.next();
					intent.putExtra(key, push.getString(key));
				}
				Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
			} else if (line.startsWith("{")) {
				OfferwallAndroid.createInstance();
				OfferwallAndroid.instance.sendOfferwallMessageToNative(line);
			}
			settle();
		}
	}

	/** Runs what is pending, starts each screen the app started, and prints new notifications. */
	private void settle() throws Exception {
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		Intent started;
		while ((started = shadowOf(app).getNextStartedActivity()) != null) {
			System.out.println("screen started: " + started.getComponent().getClassName());
			Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
			shadowOf(Looper.getMainLooper()).idle();
		}
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification posted : manager.getActiveNotifications()) {
			if (printed.add(posted.getKey())) {
				Notification n = posted.getNotification();
				System.out.println("notification: tag=" + posted.getTag() + " id=" + posted.getId() + " title="
						+ n.extras.getCharSequence(Notification.EXTRA_TITLE) + " text=" + n.extras.getCharSequence(Notification.EXTRA_TEXT));
			}
		}
	}
}
