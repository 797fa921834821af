package com.tnkfactory.ad;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Stand-in for the TNK ad network's ad list view: it shows the app's ad wall layout when one is
 * set, fetches no ads and logs loadAdList.
 */
public class AdListView extends FrameLayout {
	public AdListView(Context context, TnkLayout layout) {
		super(context);
		if (layout.adwall.layout != 0) {
			LayoutInflater.from(context).inflate(layout.adwall.layout, this);
		}
	}

	public void loadAdList() {
		Log.i(TnkSession.TAG, "loadAdList");
	}
}
