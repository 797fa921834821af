package com.igaworks.adpopcorn.activity.layout;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.igaworks.IgawCommon;

/**
 * Stand-in for the IGAW offerwall view: an empty view that fetches no offers and logs its calls.
 */
public class ApOfferWallLayout extends FrameLayout {
	public ApOfferWallLayout(Context context) {
		super(context);
	}

	public void setApOfferWallOrientation(boolean portrait) {
		Log.i(IgawCommon.TAG, "setApOfferWallOrientation " + portrait);
	}

	public void resume(boolean resume) {
		Log.i(IgawCommon.TAG, "resume " + resume);
	}

	public void destroy() {
		Log.i(IgawCommon.TAG, "destroy");
	}
}
