package com.cylaren.tasbeeh.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.parse.ParseInstallation;
import com.parse.ParsePushBroadcastReceiver;

/**
 * Receives Parse's push intents (declared in the manifest); opening a push starts the activity
 * that setNotification named.
 */
public class ParserAPI extends ParsePushBroadcastReceiver {

	private static Class<? extends Activity> mActivityClass;

	public static void setNotification(Context context, Class<? extends Activity> activityClass) {
		mActivityClass = activityClass;
		ParseInstallation.getCurrentInstallation().saveInBackground();
	}

	@Override
	protected Class<? extends Activity> getActivity(Context context, Intent intent) {
		return mActivityClass != null ? mActivityClass : super.getActivity(context, intent);
	}
}
