/*
 * Sends a given text out through several channels: sms, email and google plus through activity
 * intents, and facebook and twitter through a SocialAuth adapter. The adapter, the pending texts
 * and the current activity are static and shared. setupSocialEnvironment has to create the adapter
 * before the facebook or twitter calls use it. Those calls store their text and then start
 * authorization, and ResponseListener.onComplete later posts the stored text for the provider that
 * connected. MessageListener reports the result. Every failure ends in a long toast run on the UI
 * thread.
 */
package com.cylaren.tasbeeh.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.plus.PlusShare;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

public class SocialShare {
	
	/**
	 * Replaced on each setupSocialEnvironment call, so the last caller's adapter serves all later
	 * shares.
	 */
	private static SocialAuthAdapter mSocialAuthAdapter;
	private static String mFacebookText;
	public static String mTwitterText;
	private static final int	G_PLUS_INTENT	= 10;
	private static Activity mActivity;
	
	private static final int EMAIL_CODE = 100;
		
	/**
	 *  This method should be called first in onCreate method
	 * @param act
	 */
	public static void setupSocialEnvironment(Activity act){
		setActivity(act);
		// One ResponseListener serves every authorization, so its provider field carries over
		// between shares.
		mSocialAuthAdapter = new SocialAuthAdapter(new ResponseListener());
	}
	
	/**
	 * This share the given text via sms
	 * @param link
	 * @param act
	 */
	private static final String SMS_ERROR = "There is no sms application found.";
	public static void shareViaSms(String link, Activity act) {

		try {
		// A missing sms handler shows SMS_ERROR; any other failure shows its message.
		act.startActivity(UserEmailFinder.getSMSIntent(link));

		} catch (android.content.ActivityNotFoundException anfe) {

		showToastMsg(SMS_ERROR, act);
		} catch (Exception e) {
		
		showToastMsg("Sms Sharing Fact Problem: " + e.getMessage(), act);

		}

		}
		private static final String EMAIL_ERROR = "There is no email application found.";
	   public static void shareViaEmail(String link, Activity act) {

			try {

			// The chooser's result comes back to act's onActivityResult with request code
			// EMAIL_CODE.
			act.startActivityForResult(Intent.createChooser(
			UserEmailFinder.getEmailIntent(link), "Share via Email"), EMAIL_CODE);
			} catch (ActivityNotFoundException anfe) {

			SocialShare.showToastMsg(EMAIL_ERROR, act);
			} catch (Exception e) {

			SocialShare.showToastMsg("Email share problem Error: "
			+ e.getMessage(), act);

			}

			}
	   
	   
	   private static final String GPLUS_ERROR = "There is no Google Plus aplication found.";
	   public static void shareOnGooglePlus(Activity act, String link) {
			try {
		
			String url = "https://publisher.example/posts";
			// Builds a plain-text google plus share with a fixed content url; its result returns
			// with request code G_PLUS_INTENT.
			Intent shareIntent = new PlusShare.Builder(act).setType("text/plain")
			.setText(link).setContentUrl(Uri.parse(url)).getIntent();
			act.startActivityForResult(shareIntent, G_PLUS_INTENT);
			
			}

			catch (ActivityNotFoundException anfe) {

			SocialShare.showToastMsg(GPLUS_ERROR, act);
			}

			catch (Exception e) {
			SocialShare.showToastMsg(
			"Google Plus Quote share problem error: " + e.getMessage(), act);
			}
}
			   
	   
	/**
	 * Posting to the UI thread lets adapter callbacks running on other threads show toasts.
	 */
	public static void showToastMsg(final String msg, final Activity act) {

		try {

		act.runOnUiThread(new Runnable() {

		@Override
		public void run() {

		Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
		
		}
		});
		} catch (Exception e) {
		e.printStackTrace();
		}
		}
	
	
	
	
	public static void shareViaFacebook(Activity act, String fbText) {
		 

	   	try {
	   			// The text and activity are saved before authorizing because onComplete reads both
	   			// from the static fields later.
	   			mFacebookText = fbText;
	   		setActivity(act);
	   			mSocialAuthAdapter.authorize(act, Provider.FACEBOOK);
	 		} catch (Exception e) {

	   		showToastMsg("Facebook Sharing problem: " + e.getMessage(), act);

	 		}

	   }
		
		
		/**
		 * Share text on twitter
		 * 
		 * @param act
		 *            activity context
		 * @param twText
		 *            text for tweet
		 */	   
		public static void shareViaTwitter(Activity act, String twText) {

			try {
				
				
				// As with facebook, the text waits in a static field until onComplete posts it.
				mTwitterText = twText;
				setActivity(act);
				mSocialAuthAdapter.authorize(act, Provider.TWITTER);
				mSocialAuthAdapter.addCallBack(Provider.TWITTER,
	                    "http://socialauth.in/socialauthdemo/socialAuthSuccessAction.do");
	


			} catch (Exception e) {

				showToastMsg("Twitter Sharing problem: " + e.getMessage(), act);

			}

		}
	
	private static final class ResponseListener implements DialogListener{
		
		String provider = "";
	
		@Override
		public void onComplete(Bundle values) {
			
			try{
				
			provider = values.getString("provider");

			showToastMsg(provider + " connected", getActivity());
			// Any provider that is not "facebook", ignoring case, posts mTwitterText.
			if (provider.equalsIgnoreCase("facebook")) {
				mSocialAuthAdapter.updateStatus(mFacebookText, new MessageListener(), true);
			} else {
				mSocialAuthAdapter.updateStatus(mTwitterText, new MessageListener(), true);
			}
			
			} catch (Exception e) {
			e.printStackTrace();
			
			SocialShare.showToastMsg("Social Sharing Problem: " + e.getMessage(),getActivity());
			}
			
		}

		@Override
		public void onError(SocialAuthError error) {
			String msg = "Social Sharing Authentication Error: "+ error.getMessage();
			// provider stays empty until an onComplete has run, so this twitter message appears
			// only after an earlier twitter connection.
			if (provider.equalsIgnoreCase("twitter")) {
				msg = error.getMessage()
						+ " Due to posting limit on " + provider;
			}

			showToastMsg(msg,getActivity());

		}

		@Override
		public void onCancel() {
			
		}

		@Override
		public void onBack() {
			
		}
		
		
	}

	private static final class MessageListener implements SocialAuthListener<Integer> {
		
		@Override
		public void onError(SocialAuthError e) {

			e.printStackTrace();
			showToastMsg("App could not be shared\n Please check your internet connection",
					getActivity());
		}

		@Override
		public void onExecute(String provider, Integer status) {
			// Only status 200, 201 or 204 counts as shared; any other code shows the connection
			// message.
			if (status == 200 || status == 201 || status == 204) {
				showToastMsg("App has been shared on " + provider,getActivity());
			} else {
				showToastMsg("App could not be shared on " + provider
						+ "\n Please check your internet connection",getActivity());
			}

		}
	}
	/**
	 * Android open link in browser. 
	 * @param act
	 * @param link
	 */
	public static void openLinkInBrowser(Activity act, String link) {

		try {

			Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			act.startActivity(linkIntent);
		} catch (Exception e) {

			showToastMsg("Direction problem: " + e.getMessage(), act);
		}

	}
	
	/**
	 * Android Open link in browser. But if browser is not present then it will open Google Play
	 * @param act
	 * @param mLink
	 * @param appLink
	 */
	public static void openLinkInBrowserOrMarket(Activity act,String mLink,String appLink){

		
		try{
			Intent linkIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(mLink));
			act.startActivity(linkIntent);
		}
		catch(ActivityNotFoundException anfe){
				try{
					Intent linkIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(appLink));
					act.startActivity(linkIntent);
				}catch (Exception e) {
					showToastMsg("Direction problem: " + e.getMessage(), act);
				}
		}
		catch(Exception e){
			showToastMsg("Direction problem: " + e.getMessage(), act);	
		}
	
	}
	/**
	 * Holds the last activity given to setActivity; until one is set it is null.
	 */
	private static Activity getActivity() {
		return mActivity;
	}
	private static void setActivity(Activity act) {
		mActivity = act;
	}

}
