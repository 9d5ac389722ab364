// Stand-in for Google Play services' AdMob AdRequest (not served here): an empty request from Builder().build().
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
