package com.cylaren.tasbeeh.util;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner ad at the end of a layout.
 */
public class AdsIntegratedClass {

	/** Placeholder ad unit id; replace with the real banner unit before release. */
	public static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Adds a banner AdView to layout and requests an ad for it.
	 * @param layout
	 * @param act
	 */
	public static void setupAds(LinearLayout layout, Activity act) {
		AdView adView = new AdView(act);
		adView.setAdUnitId(BANNER_AD_UNIT_ID);
		adView.setAdSize(AdSize.BANNER);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
