// Stand-in for Google Play services' AdMob AdListener (not served here): callbacks with empty bodies.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}
}
