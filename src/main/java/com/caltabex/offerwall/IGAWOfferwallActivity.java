/*
 * Shows the igaworks offerwall in full screen, with the left tab highlighted and an
 * ApOfferWallLayout filling the content area of the shared offerwall layout. The close button
 * finishes the activity, and the right tab swaps it for TNKOfferwallActivity. The offerwall view
 * is resumed in each onResume, and in onDestroy it is destroyed along with the igaworks session.
 */
package com.caltabex.offerwall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.adpopcorn.activity.layout.ApOfferWallLayout;
import com.caltabex.offerwall.misc.Utils;

public class IGAWOfferwallActivity extends Activity {

	private static String TAG = "offerwall.plugin";

	private ApOfferWallLayout igawOfferwallView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//load layout
		this.setContentView( Utils.getLayoutResource( this, "activity_offerwall" ));

		// Content area that will hold the offerwall view; it is made visible before the view is
		// added to it below.
		final RelativeLayout activityLayout = (RelativeLayout)findViewById( Utils.getIdResource( this,  "offerwall_contents_layout" ));
		activityLayout.setVisibility( View.VISIBLE );

		ImageView closeView = (ImageView)findViewById( Utils.getIdResource( this,  "offerwall_close" ));
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IGAWOfferwallActivity.this.finish();
			}
		});

		// Left tab gets the "on" shape and tabSelect colour and the right tab the plain ones;
		// TNKOfferwallActivity sets the reverse, so the highlight shows which offerwall is open.
		TextView igawTab = (TextView)findViewById( Utils.getIdResource( this,  "btn_tab_left" ));
		igawTab.setBackgroundResource( Utils.getDrawableResource( this,  "stz_tab_on_shape" ));
		igawTab.setTextColor(this.getResources().getColor(Utils.getColorResource( this,  "tabSelect" )));

		TextView tnkTab = (TextView)findViewById( Utils.getIdResource( this,  "btn_tab_right" ));
		tnkTab.setBackgroundResource( Utils.getDrawableResource( this,  "stz_tab_shape" ));
		tnkTab.setTextColor(this.getResources().getColor(Utils.getColorResource( this,  "tabNormal" )));

		//setup offerwall
		igawOfferwallView = new ApOfferWallLayout(this);
		igawOfferwallView.setApOfferWallOrientation(true);
		activityLayout.addView( igawOfferwallView );

		// The view is registered as the custom layout only after it is built and attached, and
		// impressions are recorded only after that registration.
		IgawAdpopcornExtension.setExceptionPermissionList(this, 1);
		IgawAdpopcornExtension.setCustomOfferwallLayout(this, igawOfferwallView);

		IgawAdpopcornExtension.setOfferwallImpressions(this);

		tnkTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showTNK();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if( igawOfferwallView != null ) {
			igawOfferwallView.resume( true );
		}
	}

	/**
	 * Starts the other offerwall screen, then finishes this one so it does not remain beneath it
	 * when tabs are switched.
	 */
	private void showTNK() {

		Intent intent = new Intent( getApplicationContext(), TNKOfferwallActivity.class );
		startActivity( intent );
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		IgawCommon.endSession();
		if( igawOfferwallView != null ) {
			igawOfferwallView.destroy();
			igawOfferwallView = null;
		}
	}
}
