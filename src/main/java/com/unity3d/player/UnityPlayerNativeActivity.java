package com.unity3d.player;

import _968275fa3be._668aba993b0.fd3243adc51;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

public class UnityPlayerNativeActivity extends NativeActivity
{
  protected UnityPlayer mUnityPlayer;

  // Instantiates the bundled protection helper class
  private void initHelper()
  {
	new fd3243adc51();
  }

  public boolean dispatchKeyEvent(KeyEvent keyEvent)
  {
    // Only ACTION_MULTIPLE goes straight to the player; other actions take the normal dispatch
    // path, which ends in onKeyDown or onKeyUp.
    if (keyEvent.getAction() == KeyEvent.ACTION_MULTIPLE)
    {
      return this.mUnityPlayer.injectEvent(keyEvent);
    }
    return super.dispatchKeyEvent(keyEvent);
  }

  public void onConfigurationChanged(Configuration configuration)
  {
    super.onConfigurationChanged(configuration);
    this.mUnityPlayer.configurationChanged(configuration);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // Window features must be requested before any content is set, so this precedes super.onCreate
    // and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    this.initHelper();
    // Gives up the surface NativeActivity claimed in super.onCreate so the UnityPlayer view can
    // draw; it must come after that call.
    getWindow().takeSurface(null);
    getWindow().setFormat(PixelFormat.RGBX_8888);
    this.mUnityPlayer = new UnityPlayer(this);
    setContentView(this.mUnityPlayer);
    this.mUnityPlayer.requestFocus();
  }

  protected void onDestroy()
  {
    // The player shuts down before the activity's own teardown runs.
    this.mUnityPlayer.quit();
    super.onDestroy();
  }

  public boolean onGenericMotionEvent(MotionEvent motionEvent)
  {
    return this.mUnityPlayer.injectEvent(motionEvent);
  }

  public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
  {
    return this.mUnityPlayer.injectEvent(keyEvent);
  }

  public boolean onKeyUp(int keyCode, KeyEvent keyEvent)
  {
    return this.mUnityPlayer.injectEvent(keyEvent);
  }

  protected void onPause()
  {
    super.onPause();
    this.mUnityPlayer.pause();
  }

  protected void onResume()
  {
    super.onResume();
    this.mUnityPlayer.resume();
  }

  public boolean onTouchEvent( MotionEvent motionEvent )
  {
    return this.mUnityPlayer.injectEvent(motionEvent);
  }

  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    this.mUnityPlayer.windowFocusChanged(hasFocus);
  }
}
