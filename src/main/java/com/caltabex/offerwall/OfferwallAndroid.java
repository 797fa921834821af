/*
 * Bridges a Unity game and the igaworks and TnkSession SDKs. Unity passes a JSON string such as
 * {"action":"SHOW_OFFERWALL",...} to sendOfferwallMessageToNative, which parses it and runs the
 * matching branch of process on the current activity's UI thread. INITIALIZE fills a map of
 * per-action response handlers and answers at once; other actions call IgawAdbrix, IgawCommon or
 * TnkSession directly or open one of the two offerwall activities. Replies go through
 * UnitySendMessage to the OfferwallResponseHandler object, to OnOfferwallResponseComplete on
 * success and OnOfferwallResponseError on error, each carrying the action name and a result or
 * error object.
 */
package com.caltabex.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.adbrix.interfaces.ADBrixInterface;
import com.tnkfactory.ad.TnkSession;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferwallAndroid {
	private static final String TAG = "offerwall.plugin";
	private static final String UNITY_RESPONSE_CLASS = "OfferwallResponseHandler";
	private static final String UNITY_RESPONSE_METHOD = "OnOfferwallResponseComplete";
	private static final String UNITY_ERROR_METHOD = "OnOfferwallResponseError";

	/**
	 * Created lazily by createInstance and stays null until that method runs.
	 */
	public static OfferwallAndroid instance = null;

	/**
	 * Maps an action name to its response handler; it is filled only by initialize, so before
	 * INITIALIZE every lookup in process returns null.
	 */
	private HashMap<String, OfferwallResponseHandler> handlers = new HashMap<String, OfferwallResponseHandler>();

	/**
	 * Returns the fixed string "instance" whether or not a new object was made, so repeated calls
	 * keep the first instance.
	 */
	public static String createInstance() {

		if(instance == null) {
			instance = new OfferwallAndroid();
		}

		return "instance";
	}

	/**
	 * Called from process on the UI thread, where runOnUiThread runs the block at once. Clearing
	 * first means a repeated INITIALIZE replaces the handlers instead of adding to them. Only four
	 * actions get a handler, each forwarding its callbacks to sendSuccess or sendError under its
	 * own action name. INITIALIZE answers with an empty result, e.g.
	 * {"action":"INITIALIZE","result":{}}.
	 */
	private void initialize(final Activity inActivity) {
		handlers.clear();

		inActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d(TAG, "initialize...");

				Context context = inActivity.getApplicationContext();

				handlers.put(OfferwallKey.Action.SET_USER, new OfferwallResponseHandler(context) {
					@Override
					public void onComplete(int inStatusCode, JSONObject inResult) {
						sendSuccess(OfferwallKey.Action.SET_USER, inResult);
					}

					@Override
					public void onError(int inStatusCode, JSONObject inResult) {
						sendError(OfferwallKey.Action.SET_USER, inResult);
					}
				});

				handlers.put(OfferwallKey.Action.SHOW_OFFERWALL, new OfferwallResponseHandler(context) {
					@Override
					public void onComplete(int inStatusCode, JSONObject inResult) {
						sendSuccess(OfferwallKey.Action.SHOW_OFFERWALL, inResult);
					}

					@Override
					public void onError(int inStatusCode, JSONObject inResult) {
						sendError(OfferwallKey.Action.SHOW_OFFERWALL, inResult);
					}
				});

				handlers.put(OfferwallKey.Action.START_SESSION, new OfferwallResponseHandler(context) {
					@Override
					public void onComplete(int inStatusCode, JSONObject inResult) {
						sendSuccess(OfferwallKey.Action.START_SESSION, inResult);
					}

					@Override
					public void onError(int inStatusCode, JSONObject inResult) {
						sendError(OfferwallKey.Action.START_SESSION, inResult);
					}
				});

				handlers.put(OfferwallKey.Action.END_SESSION, new OfferwallResponseHandler(context) {
					@Override
					public void onComplete(int inStatusCode, JSONObject inResult) {
						sendSuccess(OfferwallKey.Action.END_SESSION, inResult);
					}

					@Override
					public void onError(int inStatusCode, JSONObject inResult) {
						sendError(OfferwallKey.Action.END_SESSION, inResult);
					}
				});

				JSONObject json = new JSONObject();
				sendSuccess(OfferwallKey.Action.INITIALIZE, json);
			}
		});
	}

	/**
	 * Malformed JSON is only printed and dropped: no error reaches Unity and process is not
	 * called.
	 */
	public void execute(Activity inActivity, String inParam) {
		try {
			JSONObject json = new JSONObject(inParam);

			process(inActivity, json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wraps the result as {"action":..., "result":...}; if building it throws JSONException,
	 * nothing is sent.
	 */
	public void sendSuccess(String inAction, JSONObject inResult) {
		JSONObject json = new JSONObject();

		try {
			json.put(OfferwallKey.Param.action, inAction);
			json.put(OfferwallKey.Param.result, inResult);

			sendMessageToUnity(UNITY_RESPONSE_CLASS, UNITY_RESPONSE_METHOD, json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same shape as sendSuccess but under the error key, routed to the Unity error method.
	 */
	public void sendError(String inAction, JSONObject inError) {
		JSONObject json = new JSONObject();

		try {
			json.put(OfferwallKey.Param.action, inAction);
			json.put(OfferwallKey.Param.error, inError);

			sendMessageToUnity(UNITY_RESPONSE_CLASS, UNITY_ERROR_METHOD, json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The action name is read before posting to the UI thread; a missing action becomes an empty
	 * string, which matches no branch.
	 */
	protected void process(final Activity inActivity, final JSONObject inParam) {
		final String actionName = inParam.optString(OfferwallKey.Param.action);

		inActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Points the shared handler slot at this action's handler before any SDK call, so
				// a callback raised by that call finds it; for actions without a registered
				// handler the slot becomes null.
				OfferwallResponseHandler.current = handlers.get(actionName);

				if(actionName.equals(OfferwallKey.Action.FIRST_TIME_EXPERIENCE)) {
					String name = inParam.optString(OfferwallKey.Param.name);
					String param = inParam.optString(OfferwallKey.Param.param);

					// optString gives an empty string for a missing key, so an absent param
					// selects the one-argument call, e.g. name "tutorial" with no param calls
					// firstTimeExperience("tutorial").
					if(param.length() == 0) {
						IgawAdbrix.firstTimeExperience(name);
					} else {
						IgawAdbrix.firstTimeExperience(name, param);
					}
				} else if(actionName.equals(OfferwallKey.Action.RETENTION)) {
					String name = inParam.optString(OfferwallKey.Param.name);
					String param = inParam.optString(OfferwallKey.Param.param);

					if(param.length() == 0) {
						IgawAdbrix.retention(name);
					} else {
						IgawAdbrix.retention(name, param);
					}
				} else if(actionName.equals(OfferwallKey.Action.IN_APP_PURCHASE)) {
					String name = inParam.optString(OfferwallKey.Param.name);
					String param = inParam.optString(OfferwallKey.Param.param);

					if(param.length() == 0) {
						IgawAdbrix.buy(name);
					} else {
						IgawAdbrix.buy(name, param);
					}
				} else if(actionName.equals(OfferwallKey.Action.CUSTOM_COHORT)) {
					// The cohort number comes from the name field: 2 and 3 select COHORT_2 and
					// COHORT_3. A value of 1, a 0 from a missing or non-numeric field, or any
					// other number all keep COHORT_1.
					int cohort = inParam.optInt(OfferwallKey.Param.name);
					String value = inParam.optString(OfferwallKey.Param.param);

					ADBrixInterface.CohortVariable variable = ADBrixInterface.CohortVariable.COHORT_1;

					switch (cohort) {
						case 1:
							variable = ADBrixInterface.CohortVariable.COHORT_1;
							break;
						case 2:
							variable = ADBrixInterface.CohortVariable.COHORT_2;
							break;
						case 3:
							variable = ADBrixInterface.CohortVariable.COHORT_3;
							break;
					}

					IgawAdbrix.setCustomCohort(variable, value);
				} else if(actionName.equals(OfferwallKey.Action.SET_USER)) {
					String userId = inParam.optString(OfferwallKey.Param.userId);
					Log.d(TAG, "set user id:" + userId);
					IgawCommon.setUserId(userId);
					TnkSession.setUserName(inActivity, userId);
				} else if(actionName.equals(OfferwallKey.Action.SHOW_OFFERWALL)) {
					String targetName = inParam.optString(OfferwallKey.Param.targetName);
					String offerParam = inParam.optString(OfferwallKey.Param.offerParam);
					String userId = inParam.optString(OfferwallKey.Param.userId);

					// The session is started before either SDK is given the user id and before the
					// offerwall activity is opened.
					IgawCommon.startSession(inActivity);

					// With offerParam "ALLIN" both SDKs get a suffixed id, e.g. userId "u42"
					// becomes "u42_ALLIN"; any other value, including an empty one, passes the id
					// unchanged.
					if(offerParam != null && offerParam.equals("ALLIN")) {
						IgawCommon.setUserId(userId + "_" + offerParam);
						Log.d(TAG,"Offerwall::IgawCommon::setUserId:" + userId + "_" + offerParam);
					} else {
						IgawCommon.setUserId(userId);
						Log.d(TAG,"Offerwall::IgawCommon::setUserId:" + userId);
					}

					if(offerParam != null && offerParam.equals("ALLIN")) {
						TnkSession.setUserName(inActivity, userId + "_" + offerParam);
						Log.d(TAG,"Offerwall::TNKSession:setUserName:" + userId + "_" + offerParam);
					} else {
						TnkSession.setUserName(inActivity, userId);
						Log.d(TAG,"Offerwall::TNKSession:setUserName:" + userId);
					}

					Log.d(TAG,"show offerwall");
					Intent intent;
					// Only the exact string "IGAW" opens the igaworks screen; any other target,
					// including a missing one, opens TNKOfferwallActivity.
					if(targetName.equals("IGAW")) {
						intent = new Intent( inActivity, IGAWOfferwallActivity.class );
					} else {
						intent = new Intent( inActivity, TNKOfferwallActivity.class );
					}
					inActivity.startActivity(intent);
				} else if(actionName.equals(OfferwallKey.Action.START_SESSION)) {

				} else if(actionName.equals(OfferwallKey.Action.END_SESSION)) {

				} else if(actionName.equals(OfferwallKey.Action.INITIALIZE)) {
					initialize(inActivity);
				}
			}
		});
	}

	public void sendMessageToUnity(String target, String method, String params) {

		UnityPlayer.UnitySendMessage(target, method, params);
	}

	/**
	 * Entry point for messages from Unity; it runs against UnityPlayer.currentActivity, which must
	 * be non-null for process to post its work.
	 */
	public void sendOfferwallMessageToNative(String params) {
		this.execute(UnityPlayer.currentActivity, params);
	}
}
