/*
 * Initializes the Parse client once, when the application process starts.
 */
package com.cylaren.tasbeeh;

import android.app.Application;

import com.parse.Parse;

public class RamadanApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID",
				"YOUR_PARSE_CLIENT_KEY");
	}
}
