package com.caltabex.plugins.tnkad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tnkfactory.ad.TnkReceiver;

public class TnkadInstallReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
	    // A new TnkReceiver is made for every broadcast and not kept afterwards.
	    new TnkReceiver().onReceive(context, intent);
	}
}
