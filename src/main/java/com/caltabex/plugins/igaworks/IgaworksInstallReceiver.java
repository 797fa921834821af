package com.caltabex.plugins.igaworks;

import android.content.Context;
import android.content.Intent;

import com.igaworks.IgawReceiver;
import com.caltabex.plugins.tnkad.TnkadInstallReceiver;

public class IgaworksInstallReceiver extends TnkadInstallReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
	    new IgawReceiver().onReceive(context, intent);
	}
}
