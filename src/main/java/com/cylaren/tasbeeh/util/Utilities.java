/*
 * Static helpers over the default shared preferences, plus the fade-in transition, the counter's
 * tap sound and a device check; nothing is cached between calls.
 */
package com.cylaren.tasbeeh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.preference.PreferenceManager;

import com.androidquery.AQuery;
import com.cylaren.tasbeeh.R;

/**
 * Shared helpers: the screen transition, the app's preferences and the counter's sound.
 */
public class Utilities {

	public static void setStartEndAnimation(AQuery aq) {
		// Fade-in for the entering screen, and 0, meaning no animation, for the leaving one.
		aq.overridePendingTransition5(R.anim.fadein, 0);
	}

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean getPreferenceBoolean(Context context, String key) {
		return getPreferences(context).getBoolean(key, false);
	}

	public static void setPreferencesBoolean(Context context, String key, boolean value) {
		// commit writes synchronously, so a read right after sees the new value.
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * Answers -1 for a key that was never stored.
	 */
	public static int getPreferenceInt(Context context, String key) {
		return getPreferences(context).getInt(key, -1);
	}

	public static void setPreferencesInteger(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).commit();
	}

	public static void playWaterSound(Context context) {
		// create returns null when the sound can't be prepared, and then the tap stays silent.
		MediaPlayer player = MediaPlayer.create(context, R.raw.tasbih);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// Each call makes a new player, so it is released once it has played.
					mp.release();
				}
			});
			player.start();
		}
	}

	/**
	 * False only on a Samsung device running Android 4.0 (Ice Cream Sandwich).
	 */
	public static boolean androidIsNotIcsAndSamsung() {
		boolean ics = Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH
				|| Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
		// The manufacturer match ignores case, and API 14 and API 15 both count as the affected
		// release.
		return !(ics && "samsung".equalsIgnoreCase(Build.MANUFACTURER));
	}
}
