package com.tnkfactory.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the TNK ad network's install-referrer receiver: it logs the broadcast it is given.
 */
public class TnkReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TnkSession.TAG, "onReceive " + intent.getAction() + " " + intent.getStringExtra("referrer"));
	}
}
