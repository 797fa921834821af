package com.igaworks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the IGAW networks' install-referrer receiver: it logs the broadcast it is given.
 */
public class IgawReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(IgawCommon.TAG, "onReceive " + intent.getAction() + " " + intent.getStringExtra("referrer"));
	}
}
