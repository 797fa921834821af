package com.caltabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltabex.offerwall.IGAWOfferwallActivity;
import com.caltabex.offerwall.OfferwallAndroid;
import com.caltabex.offerwall.TNKOfferwallActivity;
import com.caltabex.offerwall.misc.Utils;
import com.caltabex.plugins.facebooklite.FacebookliteNativeActivity;
import com.igaworks.adpopcorn.activity.layout.ApOfferWallLayout;
import com.tnkfactory.ad.AdListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {
	private Activity launcher;

	@Before
	public void startGame() {
		launcher = Robolectric.buildActivity(FacebookliteNativeActivity.class).setup().get();
		ShadowLog.clear();
	}

	private static void send(String command) {
		OfferwallAndroid.createInstance();
		OfferwallAndroid.instance.sendOfferwallMessageToNative(command);
	}

	private String startedScreen() {
		return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void initializeRepliesToUnityAndMalformedCommandIsOnlyLogged() {
		send("{\"action\":\"INITIALIZE\"}");
		send("{not json");
		assertEquals(Arrays.asList("UnitySendMessage OfferwallResponseHandler OnOfferwallResponseComplete {\"action\":\"INITIALIZE\",\"result\":{}}"),
				Logs.of("Unity"));
	}

	@Test
	public void analyticsCommandsReachIgaw() {
		send("{\"action\":\"FIRST_TIME_EXPERIENCE\",\"name\":\"tutorial\"}");
		send("{\"action\":\"FIRST_TIME_EXPERIENCE\",\"name\":\"tutorial\",\"param\":\"step1\"}");
		send("{\"action\":\"RETENTION\",\"name\":\"day2\"}");
		send("{\"action\":\"RETENTION\",\"name\":\"day2\",\"param\":\"win\"}");
		send("{\"action\":\"IN_APP_PURCHASE\",\"name\":\"gold\"}");
		send("{\"action\":\"IN_APP_PURCHASE\",\"name\":\"gold\",\"param\":\"100\"}");
		send("{\"action\":\"CUSTOM_COHORT\",\"name\":2,\"param\":\"vip\"}");
		send("{\"action\":\"CUSTOM_COHORT\",\"name\":3,\"param\":\"new\"}");
		send("{\"action\":\"CUSTOM_COHORT\",\"name\":7,\"param\":\"other\"}");
		assertEquals(Arrays.asList("firstTimeExperience tutorial", "firstTimeExperience tutorial step1", "retention day2",
				"retention day2 win", "buy gold", "buy gold 100", "setCustomCohort COHORT_2 vip",
				"setCustomCohort COHORT_3 new", "setCustomCohort COHORT_1 other"), Logs.of("IGAW"));
	}

	@Test
	public void setUserReachesBothNetworks() {
		send("{\"action\":\"SET_USER\",\"userId\":\"123\"}");
		assertEquals(Arrays.asList("setUserId 123"), Logs.of("IGAW"));
		assertEquals(Arrays.asList("setUserName 123"), Logs.of("TNK"));
	}

	@Test
	public void showOfferwallOpensTheScreenOfItsTarget() {
		send("{\"action\":\"SHOW_OFFERWALL\",\"targetName\":\"IGAW\",\"userId\":\"123\",\"offerParam\":\"ALLIN\"}");
		assertEquals(IGAWOfferwallActivity.class.getName(), startedScreen());
		send("{\"action\":\"SHOW_OFFERWALL\",\"targetName\":\"TNK\",\"userId\":\"123\"}");
		assertEquals(TNKOfferwallActivity.class.getName(), startedScreen());

		String session = "startSession " + FacebookliteNativeActivity.class.getName();
		assertEquals(Arrays.asList(session, "setUserId 123_ALLIN", session, "setUserId 123"), Logs.of("IGAW"));
		assertEquals(Arrays.asList("setUserName 123_ALLIN", "setUserName 123"), Logs.of("TNK"));
	}

	private static TextView tab(Activity screen, String name) {
		return (TextView) screen.findViewById(Utils.getIdResource(screen, name));
	}

	private static void assertSelected(TextView selected, TextView other) {
		assertNotEquals(selected.getCurrentTextColor(), other.getCurrentTextColor());
		assertEquals(Utils.getDrawableResource(selected.getContext(), "stz_tab_on_shape"),
				shadowOf(selected.getBackground()).getCreatedFromResId());
		assertEquals(Utils.getDrawableResource(selected.getContext(), "stz_tab_shape"),
				shadowOf(other.getBackground()).getCreatedFromResId());
	}

	private static ViewGroup contents(Activity screen) {
		return (ViewGroup) screen.findViewById(Utils.getIdResource(screen, "offerwall_contents_layout"));
	}

	@Test
	public void igawScreenShowsItsOfferwallAndSwitchesTabs() {
		ActivityController<IGAWOfferwallActivity> controller = Robolectric.buildActivity(IGAWOfferwallActivity.class).setup();
		IGAWOfferwallActivity screen = controller.get();
		assertSelected(tab(screen, "btn_tab_left"), tab(screen, "btn_tab_right"));
		assertTrue(contents(screen).getChildAt(0) instanceof ApOfferWallLayout);

		tab(screen, "btn_tab_right").performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(TNKOfferwallActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(screen.isFinishing());
		controller.pause().stop().destroy();
		assertTrue(Logs.of("IGAW").contains("endSession"));

		IGAWOfferwallActivity another = Robolectric.buildActivity(IGAWOfferwallActivity.class).setup().get();
		another.findViewById(Utils.getIdResource(another, "offerwall_close")).performClick();
		assertTrue(another.isFinishing());
	}

	@Test
	public void tnkScreenShowsItsLoadedAdListAndSwitchesTabs() {
		TNKOfferwallActivity screen = Robolectric.buildActivity(TNKOfferwallActivity.class).setup().get();
		assertSelected(tab(screen, "btn_tab_right"), tab(screen, "btn_tab_left"));
		AdListView ads = (AdListView) contents(screen).getChildAt(0);
		assertNotNull(ads.findViewById(Utils.getIdResource(screen, "offerwall_title")));
		assertNotNull(ads.findViewById(Utils.getIdResource(screen, "offerwall_adlist")));
		assertTrue(Logs.of("TNK").contains("loadAdList"));

		tab(screen, "btn_tab_left").performClick();
		assertEquals(IGAWOfferwallActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
