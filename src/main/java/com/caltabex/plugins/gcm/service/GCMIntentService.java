/*
 * Handles GCM callbacks for registration, unregistration, incoming messages, deleted messages and
 * errors. On registration and on error it builds a JSON result and reports it to
 * StzGcmResponseHandler.current, but only when that handler is set. A successful registration ID
 * is also saved as push_id in the "androidPush" shared preferences. onMessage reads the payload
 * extras, using "message" when "msg" is empty, and hands them to setNotification. setNotification
 * builds and posts a notification that opens the activity named by StorageUtil, optionally with
 * downloaded images (via getBitmapFromURL) and a custom colored layout on newer API levels.
 */
package com.caltabex.plugins.gcm.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gcm.GCMBaseIntentService;
import com.caltabex.plugins.gcm.StzGcmResponseHandler;
import com.caltabex.plugins.gcm.funtions.GcmRegister;
import com.caltabex.plugins.gcm.funtions.GcmResetBadge;
import com.caltabex.plugins.gcm.util.StorageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService {
	private static final String TAG = "GCMIntentService";

	/**
	 * The base class takes the sender IDs whose messages this service handles; only
	 * GcmRegister.SENDER_ID is given.
	 */
	public GCMIntentService() {
		super(GcmRegister.SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i(TAG, "Device registered: regId = " + registrationId);
        // When no handler is set, the ID is only logged and push_id is not stored.
        if (StzGcmResponseHandler.current != null) {
            try {
                JSONObject result = new JSONObject();
                result.put("status", "1");
                result.put("message", "Success");
                result.put("registration_id", registrationId);

                // The handler is told before the ID is saved, so an exception thrown by onComplete
                // skips the save through the catch below.
                StzGcmResponseHandler.current.onComplete(1, result);
                // pushID 를 저장한다.
                SharedPreferences prefs = context.getApplicationContext()
                        .getSharedPreferences("androidPush", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("push_id", registrationId);
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
	
	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i(TAG, "Device unregistered");
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i(TAG, "Received message");
				
		// Any exception while reading extras or building the notification is caught and only
		// logged, so a bad payload drops just that one message.
		try {
			String title = "";
			String msg = "";
			
			// 메세지를 전달하려는 사용자 구분을 위함.
			String sender = intent.getStringExtra("sender");
			
			if(intent.hasExtra("msg")){
				msg = intent.getStringExtra("msg");
			}else{
				msg = "";
			}
			
			// msg 가 비어 있으면 message 를 사용한다.
			if("".equals(msg)){ 
				if(intent.hasExtra("message") ){
					msg =  intent.getStringExtra("message");
				}else{
					msg = "";
				}
			}
			
			// Example: msg="" with no "message" extra leaves msg empty, so only an error is logged
			// and nothing is posted.
			if("".equals(msg)){
				Log.e(TAG, "Empty message");
				
			}else{
				// These two stay null when absent; setNotification checks soundPath for null and
				// compares isVibration with "1".equals, so null is handled.
				String isVibration = intent.getStringExtra("is_vibrated");
				String soundPath = intent.getStringExtra("sound_path");
				String appParam = "";
				
				if(intent.hasExtra("app_param")){
					appParam = intent.getStringExtra("app_param");
				}
				
				if(intent.hasExtra("title")){
					title = intent.getStringExtra("title");
				}
				
				String notificationId = "";
				if(intent.hasExtra("noti_id")){
					notificationId =  intent.getStringExtra("noti_id");
				}
				
				String isShowToast = "";
				if(intent.hasExtra("show_toast")){
					isShowToast =  intent.getStringExtra("show_toast");
				}
				
				String largeImageUrl = "";
				if(intent.hasExtra("large_image_url")){
					largeImageUrl =  intent.getStringExtra("large_image_url");
				}
				
				String largePictureUrl = "";
				if(intent.hasExtra("large_picture_url")){
					largePictureUrl =  intent.getStringExtra("large_picture_url");
				}
				
				// "icon" is looked up as a drawable name; setNotification falls back to app_icon
				// if no drawable matches.
				String iconName = "icon";
				if(intent.hasExtra("icon_name")){
					iconName =  intent.getStringExtra("icon_name");
				}
				
				String titleColor = "";
                if(intent.hasExtra("title_color")){
                	titleColor =  intent.getStringExtra("title_color");
                }
                
                String textColor = "";
                if(intent.hasExtra("text_color")){
                	textColor =  intent.getStringExtra("text_color");
                }
                
                String bgColor = "";
                if(intent.hasExtra("bg_color")){
                	bgColor =  intent.getStringExtra("bg_color");
                }
				
				Log.i(TAG, "Received message title:" + sender + "  msg:" + msg );
				
				// Absent extras arrive as "" here, except icon_name (default "icon") and the
				// vibration and sound values (null).
				setNotification(context, title, sender, msg, 
						isVibration,soundPath, appParam,
						notificationId, iconName,
						largeImageUrl, largePictureUrl,
						titleColor, textColor, bgColor);
				
				
				if("1".equals(isShowToast)){
				}
			}
			
		} catch (Exception e) {
			Log.e(TAG,
					"[onMessage] Exception : " + e.getMessage());
		}
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i(TAG, "Received deleted messages notification");
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
		// As in onRegistered, a failure is reported only when a handler is set; status "0" and an
		// empty registration_id mark it.
		if (StzGcmResponseHandler.current != null){
            try {
                JSONObject result = new JSONObject();
                result.put("status", "0");
                result.put("message", "Fail");
                result.put("registration_id", "");
                result.put("error", errorId);

                StzGcmResponseHandler.current.onError(0, result);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i(TAG, "Received recoverable error: " + errorId);
		// Returning the base result keeps the library's own decision on whether to retry.
		return super.onRecoverableError(context, errorId);
	}

	@SuppressLint("NewApi")
	private void setNotification(Context context, String title, String subTitle,
			String pText, String isVibration, String soundPath, String appParam,
			String orgNotiId, String iconName,
			String largeImageUrl, String largePictureUrl,
			String titleColor, String textColor, String bgColor) {
		// Both version branches assign noti, so it stays null only if an exception is thrown
		// first.
		Notification noti = null;
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// Set to 1 only when the payload gave a nonzero noti_id; the custom layout then shows the
		// badge views.
		int _showBadge = 0; // 보여줄 결과값.
		final String NOTIFICATION_TAG = "caltabex";
		
		try {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// An empty icon_name, or one that names no drawable, falls back to "app_icon".
			if(iconName.equals("")){
				iconName = "app_icon";
            }
			// getIdentifier returns 0 when no drawable has that name, which triggers the app_icon
			// lookup.
			int _ivIconId = getResources().getIdentifier(iconName, "drawable", getPackageName());
			if(_ivIconId == 0){
				_ivIconId = getResources().getIdentifier("app_icon", "drawable", getPackageName());
			}
						
			if("".equals(title)){
				// An empty title becomes the application label, or stays "" when the package
				// lookup fails.
				title = getAppName(context);
			}
			
            // activity를 동적으로 얻음
			Intent intent = new Intent(context, Class.forName(StorageUtil.getMainActivityName(context)));
			Log.i(TAG, "setNotification : activity "+StorageUtil.getMainActivityName(context));
			intent.putExtra("app_param", appParam);
			
			// With CLEAR_TOP and SINGLE_TOP, a running instance at the top of the task receives
			// the intent through onNewIntent instead of a new one being started.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			// The request code follows app_param, so each app_param keeps its own PendingIntent and a
			// tap on an older notification still delivers its own app_param.
			PendingIntent contentIntent = PendingIntent.getActivity(context, appParam.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			int _notiId = 0;
			Bitmap largeIconBitmap = null;
			
			// Only API levels above ICE_CREAM_SANDWICH_MR1 take the NotificationCompat path; older
			// ones get the three-argument Notification constructor.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) { // JB 이상일 경우
				// On Lollipop and later the small icon is the icon_small_noti_white drawable
				// rather than the chosen icon.
				int smallIconId = getSmallAppIconId(_ivIconId);
				
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentIntent(contentIntent)
                .setContentTitle(title)
                .setContentText(pText)
                .setTicker(title)
                .setSmallIcon(smallIconId);
				
				// Example: noti_id "42" gives _notiId 42 and number 1, while "0" or "" leave 0 so
				// a random ID is chosen later. A non-numeric noti_id makes parseInt throw, and the
				// outer catch drops the notification.
				if (!"0".equals(orgNotiId) && !"".equals(orgNotiId)) {
					_notiId = Integer.parseInt(orgNotiId);
					builder.setNumber(1);
				}
				
				// getBitmapFromURL opens HTTP connections on this thread; the permit-all thread
				// policy keeps StrictMode from rejecting that network access.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			
				// large Icon을 그려준다.
				if (!largeImageUrl.equals("")) { // url 이 들어왔을 경우
					Log.d(TAG, "GCMIntentService.setLargeIcon = " + largeImageUrl);
					largeIconBitmap = getBitmapFromURL(largeImageUrl);
					if (largeIconBitmap != null) {
						builder.setLargeIcon(largeIconBitmap);
					}	
				} else { // URL이 안들어 왔을경우
					// Without a URL, the chosen drawable's bitmap is the large icon; the cast
					// requires a BitmapDrawable, otherwise the ClassCastException ends in the
					// outer catch.
					largeIconBitmap = ((BitmapDrawable)getResources().getDrawable(_ivIconId)).getBitmap();
					if (largeIconBitmap != null) {
						builder.setLargeIcon(largeIconBitmap);
					}
				}
				
				// Big Picture Style 로 screen shot그릴경우.
				if (!largePictureUrl.equals("")) {
					Bitmap lpbitmap = getBitmapFromURL(largePictureUrl);
					Log.d(TAG, "GCMIntentService.setBigPictureStyle = " + largePictureUrl);
					
					if (lpbitmap != null) {
						Log.d(TAG, "GCMIntentService.setBigPictureStyle called! set big picture.");
						NotificationCompat.BigPictureStyle bps = new NotificationCompat.BigPictureStyle(builder);
						bps.bigPicture(lpbitmap);
						noti = builder.setStyle(bps).build();
					} else {
						noti = builder.build();
					}
				} else {
					NotificationCompat.BigTextStyle bts = new NotificationCompat.BigTextStyle(builder);
					bts.bigText(pText);
					noti = bts.build();
				}
			} else {
				// JB 미만일 경우
				noti = new Notification(_ivIconId, pText, System.currentTimeMillis());
			}
			
			// Auto-cancel removes the notification when the user taps it.
			noti.flags |= Notification.FLAG_AUTO_CANCEL;
			
			// With a sound_path: vibrate ringer mode adds vibration instead of sound; otherwise an
			// existing file plays on the notification stream and a missing file uses the default
			// sound. Without one, no sound default is added.
			if(soundPath != null && !soundPath.equals("")){
				// 진동모드로 되어있을경우.
				if(AudioManager.RINGER_MODE_VIBRATE ==  am.getRingerMode()){
					// 진동
					noti.defaults |= Notification.DEFAULT_VIBRATE;
				}else{
					File soundFile = new File(soundPath);
					if(soundFile.exists() ){
						// 알림 스트림으로 재생한다.
						noti.audioStreamType = AudioManager.STREAM_NOTIFICATION;
						noti.sound = Uri.parse( soundPath );
					}else{
						noti.defaults |= Notification.DEFAULT_SOUND; 
					}
				}
			}
			
			// Vibration from is_vibrated is added regardless of the sound branch above.
			if("1".equals(isVibration)){
				noti.defaults |= Notification.DEFAULT_VIBRATE;
			}
			
			if (_notiId == 0) { // noti_id가 없으면 임의의 번호를 부여한다.
				// Random IDs fall in 0 to 999999, so messages without noti_id usually post
				// separately, while a repeated noti_id replaces the earlier notification.
				_notiId = new Random().nextInt(1000000);
			} else {
				_showBadge = 1;
			}
			
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				// The custom layout is used only when at least one color is given; otherwise the
				// builder's standard layout stays.
				if( !titleColor.equals("") || !textColor.equals("") || !bgColor.equals("")){
					
					RemoteViews contentView = 
							new RemoteViews(getPackageName(), 
							getResources().getIdentifier("a_stz_notification", "layout", getPackageName()));
					
				
					// 아이콘.
					if (largeIconBitmap != null) {
						
						// Scaled to 90 by 90 pixels for the layout's image view.
						Bitmap resize = Bitmap.createScaledBitmap(largeIconBitmap, 90, 90, true);

						contentView.setImageViewBitmap(getResources().getIdentifier(
								"a_stz_notification_image", "id", getPackageName()), resize);
						
					}else{
						largeIconBitmap = ((BitmapDrawable)getResources().getDrawable(_ivIconId)).getBitmap();
						if(largeIconBitmap != null){
							
							Bitmap resize = Bitmap.createScaledBitmap(largeIconBitmap, 90, 90, true);
							contentView.setImageViewBitmap( getResources().getIdentifier(
									"a_stz_notification_image", "id", getPackageName()),resize);
						}
					}
					
					// 타이틀 텍스트
					contentView.setTextViewText(getResources().getIdentifier(
							"a_stz_notification_title", "id", getPackageName()), title);
					// Color.parseColor throws IllegalArgumentException for a malformed string,
					// which the outer catch turns into no notification.
					if(!titleColor.equals("")){
						contentView.setTextColor(getResources().getIdentifier(
								"a_stz_notification_title", "id", getPackageName()),
								Color.parseColor(titleColor));
					}
					
					// content 텍스트
					contentView.setTextViewText(getResources().getIdentifier(
							"a_stz_notification_text", "id", getPackageName()), pText);
					if(!textColor.equals("")){
						contentView.setTextColor(getResources().getIdentifier(
								"a_stz_notification_text", "id", getPackageName()),
								Color.parseColor(textColor));
					} 
					
					// The badge text is always "1+" and the second image shows the chosen icon;
					// without a noti_id both views are hidden.
					if ( _showBadge == 1 ) {
						// badge 를 세팅한다.
						contentView.setTextViewText(getResources().getIdentifier(
								"a_stz_notification_badge_text", "id", getPackageName()), 1 + "+");
						contentView.setImageViewResource(
								getResources().getIdentifier(
										"a_stz_notification_image2",
										"id", getPackageName()), _ivIconId );
					} else {
						contentView.setViewVisibility(getResources().getIdentifier("a_stz_notification_badge_text", "id", getPackageName()), View.GONE);
						contentView.setViewVisibility(getResources().getIdentifier("a_stz_notification_image2", "id", getPackageName()), View.GONE);
					}
					
					// 시간.
					contentView.setLong(getResources().getIdentifier(
							"a_stz_notification_time", "id", getPackageName()), "setTime",
							Calendar.getInstance().getTimeInMillis());
					
					// 배경색.
					if(!bgColor.equals("")){
						LayoutInflater inflater = LayoutInflater.from(context);
						View view = inflater.inflate(getResources().getIdentifier(
								"a_stz_notification", "layout", getPackageName()), null);
						if(view != null){
							contentView.setInt(view.getId(), "setBackgroundColor",
									Color.parseColor(bgColor));
						}
					}

					// This replaces the layout the builder produced with the filled custom view.
					noti.contentView = contentView;
				}
			}
			
			// The tag "caltabex" plus _notiId identify the notification for later replacement or
			// cancellation.
			notificationManager.notify(NOTIFICATION_TAG, _notiId, noti);
			// badge 를 리셋한다.
			GcmResetBadge.reset(context, 1);
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG,
					"[setNotification] Exception : " + e.getMessage());
		}
	
	}
	
	// version 5.0 이상일 경우 새로운 리소스를 리턴한다.
	private int getSmallAppIconId(int iconResourceId) {
		// Lollipop is API 21; earlier versions keep the icon passed in.
		boolean isLollipopOSRelease = Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.LOLLIPOP;
		if (isLollipopOSRelease) {
			return getResources().getIdentifier("icon_small_noti_white", "drawable", getPackageName());
		} 
		return iconResourceId;
	}
	
	/**
	 * Returns the application label, or "" when the package lookup fails; the cast assumes
	 * getApplicationLabel returns a String.
	 */
	private String getAppName(Context context) {
		String result = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			String packageName = context.getPackageName();

			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(packageName, 0);
			if (applicationInfo != null)
				result = (String) packageManager
						.getApplicationLabel(applicationInfo);
		} catch (PackageManager.NameNotFoundException e) {

		}

		return result;
	}
	
	/**
	 * Downloads and decodes one image, returning null on an I/O failure; decodeStream itself
	 * returns null for data it can't decode.
	 */
	public Bitmap getBitmapFromURL(String strURL) {
	    
		Bitmap myBitmap = null;
		HttpURLConnection connection = null;
		
		try {
	        URL url = new URL(strURL);
	        connection = (HttpURLConnection) url.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        myBitmap = BitmapFactory.decodeStream(input);
	        input.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	        return null;
	    } finally {
	        // The finally disconnects on both success and failure; connection is null only if the
	        // URL or openConnection failed.
	        if (connection != null) {
	            connection.disconnect();
	        }
	    }
	    
		return myBitmap;
	}
	
}
