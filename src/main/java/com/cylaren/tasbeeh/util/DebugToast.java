package com.cylaren.tasbeeh.util;

import android.content.Context;
import android.widget.Toast;

import com.cylaren.tasbeeh.BuildConfig;

/**
 * Debug helpers, silent in a release build.
 */
public class DebugToast {

	public static void toastMsg(Context context, String msg) {
		if (BuildConfig.DEBUG) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
