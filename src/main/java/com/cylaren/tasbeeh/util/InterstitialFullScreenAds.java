package com.cylaren.tasbeeh.util;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A full-screen ad for one activity. When showOnLoad is true the ad is shown as soon as it has
 * loaded; otherwise the caller decides when to show it.
 */
public class InterstitialFullScreenAds {

	/** Placeholder ad unit id; replace with the real interstitial unit before release. */
	public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";

	private final InterstitialAd mInterstitialAd;

	public InterstitialFullScreenAds(Activity act, boolean showOnLoad) {
		mInterstitialAd = new InterstitialAd(act);
		mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
		if (showOnLoad) {
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}
				}
			});
		}
	}

	/**
	 * Requests the full-screen ad.
	 */
	public void loadInterstitial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
