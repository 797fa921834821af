/*
 * Shows the TnkSession offerwall as a two-column list, with the right tab highlighted. onCreate
 * loads the shared offerwall layout, notifies TnkSession that the app started, and styles both
 * tabs. It then builds the list view from makeLayout, adds it to the content area and loads its
 * ads. The left tab replaces this screen with IGAWOfferwallActivity, and the close button finishes
 * it.
 */
package com.caltabex.offerwall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltabex.offerwall.misc.Utils;
import com.tnkfactory.ad.AdListView;
import com.tnkfactory.ad.TnkLayout;
import com.tnkfactory.ad.TnkSession;

public class TNKOfferwallActivity extends Activity {
	private static String TAG = "offerwall.plugin";

	private AdListView tnkOfferwallView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//load layout
		this.setContentView( Utils.getLayoutResource( this, "activity_offerwall" ));
		TnkSession.applicationStarted(this);

		final RelativeLayout activityLayout = (RelativeLayout)findViewById( Utils.getIdResource( this,  "offerwall_contents_layout" ));
		activityLayout.setVisibility( View.VISIBLE );

		ImageView closeView = (ImageView)findViewById( Utils.getIdResource( this,  "offerwall_close" ));
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TNKOfferwallActivity.this.finish();
			}
		});

		// Left tab plain and right tab highlighted, the reverse of IGAWOfferwallActivity, so the
		// highlight marks this screen.
		TextView igawTab = (TextView)findViewById( Utils.getIdResource( this,  "btn_tab_left" ));
		igawTab.setBackgroundResource( Utils.getDrawableResource( this,  "stz_tab_shape" ));
		igawTab.setTextColor(this.getResources().getColor(Utils.getColorResource( this,  "tabNormal" )));

		TextView tnkTab = (TextView)findViewById( Utils.getIdResource( this,  "btn_tab_right" ));
		tnkTab.setBackgroundResource( Utils.getDrawableResource( this,  "stz_tab_on_shape" ));
		tnkTab.setTextColor(this.getResources().getColor(Utils.getColorResource( this,  "tabSelect" )));

		igawTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showIGAW();
			}
		});

		// The list view has to exist before showTNK runs below, since that method dereferences it
		// to show it and load ads.
		tnkOfferwallView = TnkSession.createAdListView(this, makeLayout());
		activityLayout.addView( tnkOfferwallView );

		showTNK();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if( tnkOfferwallView != null ) {

		}
	}

	/**
	 * Same swap as in IGAWOfferwallActivity: start the other screen, then finish this one so it
	 * does not remain beneath it.
	 */
	private void showIGAW() {

		Intent intent = new Intent( getApplicationContext(), IGAWOfferwallActivity.class );
		startActivity( intent );
		this.finish();
	}

	/**
	 * Makes the list visible and requests its ads; it relies on tnkOfferwallView having been set
	 * in onCreate.
	 */
	private void showTNK() {

		tnkOfferwallView.setVisibility( View.VISIBLE );
		tnkOfferwallView.loadAdList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if( tnkOfferwallView != null ) {
			tnkOfferwallView.destroyDrawingCache();
			tnkOfferwallView = null;
		}
	}

	/**
	 * Builds the grid description: two columns in either orientation, with the row layout and the
	 * title and list view ids looked up by name in this package. getIdentifier returns 0 for a
	 * name it cannot find, so renaming these resources breaks the lookup without a compile error.
	 */
	private TnkLayout makeLayout() {
		TnkLayout layout = new TnkLayout();

		layout.adwall.numColumnsPortrait = 2;
		layout.adwall.numColumnsLandscape = 2;

		layout.adwall.layout = getResources().getIdentifier("offerwall_tnk_adlist", "layout", this.getPackageName());
		layout.adwall.idTitle = getResources().getIdentifier("offerwall_title","id", this.getPackageName());
		layout.adwall.idList = getResources().getIdentifier("offerwall_adlist", "id", this.getPackageName());

		layout.adwall.showFooter = true;

		return layout;
	}
}
