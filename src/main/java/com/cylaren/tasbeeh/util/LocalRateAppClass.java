/*
 * Counts screen closes in the default preferences and can log the launching intent's extras.
 */
package com.cylaren.tasbeeh.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Counts how often the counter screen has been closed, for a later rate-the-app prompt.
 */
public class LocalRateAppClass {

	private static final String TAG = "LocalRateAppClass";
	private static final String RATE_COUNT_KEY = "rateAppCountKey";

	public static void printIntentKeys(Activity act) {
		Bundle extras = act.getIntent().getExtras();
		// No extras means a null bundle, and then nothing is logged.
		if (extras != null) {
			for (String key : extras.keySet()) {
				Log.d(TAG, key + " = " + extras.get(key));
			}
		}
	}

	public static void UpdateRateCount(Activity act) {
		int count = Utilities.getPreferenceInt(act, RATE_COUNT_KEY);
		// A missing key reads as -1, so the first call stores 1; after that each call adds one, so
		// 1 becomes 2 and so on.
		Utilities.setPreferencesInteger(act, RATE_COUNT_KEY, count < 0 ? 1 : count + 1);
	}
}
