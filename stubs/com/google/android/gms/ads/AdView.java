// Stand-in for Google Play services' AdMob AdView (not served here): a plain empty box of its ad size that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdSize adSize = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/** Requests nothing; the box stays empty. */
	public void loadAd(AdRequest request) {
	}

	/** As big as the ad size, never more than the room offered. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(size(adSize.widthDp, widthMeasureSpec), size(adSize.heightDp, heightMeasureSpec));
	}

	private int size(int dp, int measureSpec) {
		int px = Math.round(dp * getResources().getDisplayMetrics().density);
		return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? px
				: Math.min(px, MeasureSpec.getSize(measureSpec));
	}
}
