package com.cylaren.tasbeeh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.androidquery.AQuery;
import com.cylaren.tasbeeh.dao.DaoManager;
import com.cylaren.tasbeeh.util.Scaler;
import com.cylaren.tasbeeh.util.Utilities;

/**
 * Splash screen shown for a fixed time interval, or until tapped, after which
 * the Tasbeeh Activity is opened.
 */
public class SplashActivity extends Activity {

	private AQuery mAQ;
	private Scaler mScaler;

	/**
	 * The timeout is in milliseconds, so 3000 means three seconds.
	 */
	private static int SPLASH_TIME_OUT = 3000;
	private Handler mTimeOutHandler = new Handler();
	private Runnable splashRunnable = new Runnable() {

		@Override
		public void run() {
			gotoMainScreen();
		};
	};

	public static boolean mConvertFlag = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
		mAQ = new AQuery(this);
		mScaler = new Scaler(this, 1200, 1920);
		
		/**
		 * Initializing the Database Session
		 */
		DaoManager.getSession(this);
		reAssignDrawables();
		setMarginsAndPadding();
		setonClickListener();

		try {
			// The static flag is reset every time the splash screen is created.
			mConvertFlag = false;
		} catch (Exception e) {
		}

		/**
		 * Listening clicks on the splash view. On click go to the main screen
		 * without waiting for the time out.
		 * 
		 * */

		findViewById(R.id.splashLayout).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The pending timeout is removed so a tap cannot lead to a second
						// navigation when the delay expires.
						gotoMainScreen();
						mTimeOutHandler.removeCallbacks(splashRunnable);
					}
				});

		mTimeOutHandler.postDelayed(splashRunnable, SPLASH_TIME_OUT);
	}


	private void setonClickListener() {
		
	}


	private void reAssignDrawables() {

	}

	private void setMarginsAndPadding() {
	}

	private void gotoMainScreen() {

		if(checkDbAvailability()){
			
			Intent intent = new Intent(SplashActivity.this, TasbeehActivity.class);
			startActivity(intent);
			AQuery aq = new AQuery(SplashActivity.this);
			
			Utilities.setStartEndAnimation(aq);
			finish();
		}
		else {
			
			handleDbCopyDialog();
		}
		}

	/**
	 * Any exception from the check counts as the database being unavailable.
	 */
	private boolean checkDbAvailability() {
		boolean value = false;
		
		try{
		if (DaoManager.checkPreferencesExists(this))
			value = true;
		}
		catch(Exception e){}
		
		return value;
	}

	
	private void handleDbCopyDialog() {
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("Write Access Denied!");
		// The dialog is cancelable, so Back dismisses it without finishing; only OK closes the
		// splash screen.
		alertDialogBuilder
		.setMessage("Please check your SD-card or Enable write permissions")
		.setCancelable(true)
		.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						finish();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
}
	@Override
	public void finish() {
		// This clears the timeout on every finish path, so a finished splash never opens the main
		// screen later.
		mTimeOutHandler.removeCallbacks(splashRunnable);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// A splash destroyed without finish, as on rotation, drops its timeout too, so only the new
		// instance opens the main screen.
		mTimeOutHandler.removeCallbacks(splashRunnable);
		super.onDestroy();
	}
	

}
