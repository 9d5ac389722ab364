// Stand-in for Google Play services' analytics Tracker (not served here): keeps sent hits in memory.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** {@link #sentHits} holds a copy of every map given to send(), in call order. */
public class Tracker {

	public final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();
	private final String mTrackingId;

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public String getTrackingId() {
		return mTrackingId;
	}

	public synchronized void send(Map<String, String> hit) {
		sentHits.add(new HashMap<String, String>(hit));
	}
}
