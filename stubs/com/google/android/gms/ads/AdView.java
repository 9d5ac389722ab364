// Stand-in for Google Play services' AdMob AdView (not served here): a plain empty box that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/** Requests nothing; the box stays empty. */
	public void loadAd(AdRequest request) {
	}
}
