/*
 * Shows a centered dialog of five share buttons: twitter, facebook, google plus, sms and email.
 * Each button swaps between a default and an active image while pressed, and its release hands the
 * matching text to SocialShare. The text comes from a small list of messages that rotates through
 * positions saved in preferences, so repeated shares send different texts. onCreate sizes the
 * window, prepares SocialShare, and then loads and lays out the buttons.
 */
package com.cylaren.tasbeeh.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cylaren.tasbeeh.R;

public class ShareDialog extends Dialog {

	/**
	 * The three id arrays are parallel: position i in mShareIds, mShareActiveIds and
	 * mShareDefaultIds is the same button, and setDailogViews indexes the drawable arrays up to
	 * mShareIds.length, so all three must keep the same length and order.
	 */
	private int mShareIds[] = {
		R.id.dialogtwitterImageView,
		R.id.dialogfacebookImageView,
		R.id.dialoggPlusImageView,
		R.id.dialogsmsImageView,
		R.id.dialogemailImageView,
	};

	private int mShareActiveIds[] = {
			R.drawable._twitter_active,
			R.drawable._fb_active,
			R.drawable._google_active,
			R.drawable._message_active,
			R.drawable._mail_active,
					
	};
	private int mShareDefaultIds[] = {
			R.drawable._twitter_default,
			R.drawable._fb_default,
			R.drawable._google_default,
			R.drawable._message_default,
			R.drawable._mail_default,
	};

	private ImageView mShareViewList[];
	public static final String APP_LINK = "http://app.example/share";
	/**
	 * getShareIndex cycles through these positions and wraps at the array length, so adding or
	 * removing an entry changes the rotation.
	 */
	public static String mShareTextList[] = { 
							"The Holy Month is upon us, let us remain steadfast and true to our creator. Download Ramadan Kareem and increase your blessings."	+ APP_LINK,
							"The Perfect Companion App for the Holy Month of Ramadan!   "  + APP_LINK,
							" The Holy Month and Ramadan Kareem App go hand in hand, do not miss downloading it!  "  + APP_LINK

	};

	/**
	 * Preference keys under which getShareIndex saves the last position it used in mShareTextList.
	 */
	public static String GP_PREF_KEY =     "ISlamGPlusPrefKey";
	public static String TW_PREF_KEY =     "IslamTwitterPrefKey";
	public static String SMS_PREF_KEY =    "IslamSMSPrefKey"; 
	public static String EMAIL_PREF_KEY =  "IslamEmailPrefKey";
	
	Activity mActivity;
	private String mFacebookText;


	public ShareDialog(Activity act) {
		super(act);
		this.mActivity = act;
		// mScaler must exist before onCreate, because window sizing, button images and paddings
		// all go through it.
		mScaler = new Scaler(act, 1200, 1920);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.share_dialog_layout);

		Window window = getWindow();
		window.setBackgroundDrawableResource(R.drawable.share_dialog_bg);
		// dialog takes 80% of the screen width
		window.setLayout(mScaler.getPixelsFromPercentageOfWidth(80),
				LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		
		// set up the social sharing adapter before wiring the views
		SocialShare.setupSocialEnvironment(mActivity);
		// setDailogViews must run before adjustDialogLayouts, which reads entries 1, 3 and 4 of
		// mShareViewList.
		setDailogViews();
		adjustDialogLayouts();
		
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
	}


	/**
	 * Finds each button, draws its default image scaled to width, and gives every button the same
	 * touch listener.
	 */
	private void setDailogViews() {
		mShareViewList = new ImageView[mShareIds.length];
		int length = mShareIds.length;

		for (int i = 0; i < length; i++) {
			mShareViewList[i] = (ImageView) findViewById(mShareIds[i]);
			mScaler.scaleImage(mShareDefaultIds[i], mShareViewList[i], Scaler.SCALE_BY_WIDTH);
			mShareViewList[i].setOnTouchListener(mDialogOnTouchListener);
		}
		
	}
	
	
	
	
	
	/**
	 * Each button's tag must parse as an integer equal to its position in mShareIds, or parseInt
	 * or the array lookups throw.
	 */
	private View.OnTouchListener mDialogOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean result = false;
			int clickedIndex = Integer.parseInt(v.getTag().toString());

			switch (event.getAction()) {
			// Returning true on press keeps the rest of the gesture coming to this view, so the
			// later release is delivered.
			case MotionEvent.ACTION_DOWN:
				mScaler.scaleImage(mShareActiveIds[clickedIndex],
						mShareViewList[clickedIndex], Scaler.SCALE_BY_WIDTH);
				result = true;
				break;

			// Only the release starts a share; other actions return false and change nothing.
			case MotionEvent.ACTION_UP:

				mScaler.scaleImage(mShareDefaultIds[clickedIndex],
						mShareViewList[clickedIndex], Scaler.SCALE_BY_WIDTH);
				result = true;
				performDialogTouches(clickedIndex);
				break;
			default:
				break;
			}
			return result;
		}
	};

	/**
	 * Paddings and margins come from 5 percent of screen width and height; for example, a width
	 * value of 40 gives facebook 40 on both sides, sms 20 on the right and email 20 on the left.
	 */
	private void adjustDialogLayouts() {
		int dpFromWidth = (int) mScaler.getDpFromPercentageOfWidth(5);
		int dpFromHeight= (int) mScaler.getDpFromPercentageOfHeight(5);
		
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.dialogMainRelativeLayout);
		mainLayout.setPadding(0, dpFromHeight/2, 0, dpFromHeight);
		
		
		View socialLayout = findViewById(R.id.dialogsocialShareLinearLayout);
		socialLayout.setPadding(dpFromWidth, dpFromHeight, 0, 0);
		
		View localLayout = findViewById(R.id.dialoglocalShareLinearLayout);
		localLayout.setPadding(dpFromWidth, dpFromHeight, 0, dpFromHeight);
		
		setdialogLayoutMargin(mShareViewList[1], 	dpFromWidth, dpFromWidth);
		dpFromWidth /= 2;
		setdialogLayoutMargin(mShareViewList[3], 0, dpFromWidth);
		setdialogLayoutMargin(mShareViewList[4], dpFromWidth, 0);
		
	}

	/**
	 * Sets horizontal margins only and assumes the image sits in a LinearLayout, otherwise the
	 * cast throws.
	 */
	private void setdialogLayoutMargin(ImageView imgV, int marginL, int marginR) {
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgV.getLayoutParams();
		params.setMargins(marginL, 0, marginR, 0);
	}

	/**
	 * Indexes follow mShareIds order; only twitter rotates under its own key, while the other four
	 * use getFacebookText, and unknown indexes do nothing.
	 */
	private void performDialogTouches(int clickedIndex) {

		switch (clickedIndex) {

		case 0: {

			SocialShare.shareViaTwitter(mActivity,mShareTextList[getShareIndex(TW_PREF_KEY, mActivity)]);
			break;
		}

		case 1: {

			SocialShare.shareViaFacebook(mActivity, getFacebookText());
			
			break;
		}
		case 2: {
			
			SocialShare.shareOnGooglePlus(mActivity, getFacebookText());
			break;
		}
		case 3: {
			
			SocialShare.shareViaSms(getFacebookText(), mActivity);

			break;
		}
		case 4: {

			SocialShare.shareViaEmail(getFacebookText(), mActivity);
			break;
		}

		}

	}
	
	
	private Scaler mScaler;
	public void setFacebookText(String fbText) {
		mFacebookText = fbText;
	}

	/**
	 * Each call advances the rotation stored under EMAIL_PREF_KEY, then removes the <i>, </i> and
	 * <br /> tags from the chosen text.
	 */
	public String getFacebookText() {

		return mShareTextList[getShareIndex(EMAIL_PREF_KEY, mActivity)].replaceAll("<i>", "").replaceAll("<br />", "").replaceAll("</i>", "");
	}
	
	
	/**
	 * With three texts, a stored 1 becomes 2, and a stored 2 becomes 3 and wraps to 0; the new
	 * value is saved, so two calls in a row skip one text.
	 */
	public static int getShareIndex(String key, Activity act) {
		
		int index = Utilities.getPreferenceInt(act, key);
		index++;
		if(index == mShareTextList.length)
				index = 0;
		
		Utilities.setPreferencesInteger(act, key, index);
		return index;
	
	}

	/**
	 * Closes only while showing and swallows any exception from dismissing.
	 */
	public void downDialog() {

		try {
			if (this.isShowing()) {
				this.dismiss();
				this.cancel();
			}
		} catch (Exception e) {

		}
	}

}
