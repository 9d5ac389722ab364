// Stand-in for Google Play services' GoogleAnalytics (not served here): records reports in memory, sends nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance per process. {@link #reports} holds "start:&lt;activity class name&gt;" and
 * "stop:&lt;activity class name&gt;" (Class.getName()) in call order. newTracker returns the same
 * Tracker for the same tracking id.
 */
public class GoogleAnalytics {

	private static GoogleAnalytics sInstance;

	public final List<String> reports = new ArrayList<String>();
	private final Map<String, Tracker> mTrackers = new HashMap<String, Tracker>();

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	public synchronized void reportActivityStart(Activity activity) {
		reports.add("start:" + activity.getClass().getName());
	}

	public synchronized void reportActivityStop(Activity activity) {
		reports.add("stop:" + activity.getClass().getName());
	}

	public synchronized Tracker newTracker(String trackingId) {
		Tracker tracker = mTrackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker(trackingId);
			mTrackers.put(trackingId, tracker);
		}
		return tracker;
	}
}
