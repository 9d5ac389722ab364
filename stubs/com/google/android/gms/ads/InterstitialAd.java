// Stand-in for Google Play services' AdMob InterstitialAd (not served here): never loads, so never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	/** Requests nothing; the listener's onAdLoaded is never called. */
	public void loadAd(AdRequest request) {
	}

	/** Always false: the stand-in never loads an ad. */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
