package com.cylaren.tasbeeh.util;

import android.app.Activity;

import com.cylaren.tasbeeh.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Static helpers that report screens and events to Google Analytics.
 */
public class GoogleAnalyticsClass {

	/**
	 * Call from the activity's onStart.
	 * @param act
	 */
	public static void startTracking(Activity act) {
		GoogleAnalytics.getInstance(act).reportActivityStart(act);
	}

	/**
	 * Call from the activity's onStop.
	 * @param act
	 */
	public static void stopTracking(Activity act) {
		GoogleAnalytics.getInstance(act).reportActivityStop(act);
	}

	/**
	 * Sends an event whose category is the activity's simple class name and whose action is label,
	 * to the tracker for R.string.GOOGLE_ANALYTIC_ID.
	 * @param label
	 * @param act
	 */
	public static void logGoogleEvents(String label, Activity act) {
		Tracker tracker = GoogleAnalytics.getInstance(act)
				.newTracker(act.getString(R.string.GOOGLE_ANALYTIC_ID));
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(act.getClass().getSimpleName())
				.setAction(label)
				.build());
	}
}
