package com.caltabex.kakao.sutda;

import android.content.Context;
import android.content.Intent;

import com.caltabex.plugins.igaworks.IgaworksInstallReceiver;

/**
 * Overriding onReceive below means the parent's install handling never runs.
 */
public class InstallReceiver extends IgaworksInstallReceiver {

    @Override
    public void onReceive(Context context, Intent intent){
        // Deliberately does nothing; super.onReceive is not called.
    }
}
