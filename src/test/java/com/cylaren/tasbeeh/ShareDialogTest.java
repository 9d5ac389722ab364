/*
 * Robolectric tests that open a ShareDialog over a live InfoActivity, tap its share icons and
 * check what each channel receives. SMS, mail and Google+ results are read from the activity's
 * queue of started intents. Facebook and Twitter results are read from
 * SocialAuthAdapter.POSTED_STATUSES. The assertions fix the order of mShareTextList: SMS, mail and
 * Google+ take successive entries and the fourth tap gets the first text again, while each social
 * provider keeps a separate rotation.
 */
package com.cylaren.tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.cylaren.tasbeeh.util.ShareDialog;
import com.google.android.gms.plus.PlusShare;

import org.brickred.socialauth.android.SocialAuthAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Each share button hands the rotating share text to its channel. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
	private static final String[] TEXTS = ShareDialog.mShareTextList;
	private InfoActivity activity;
	private ShareDialog dialog;

	@Before
	public void openDialog() {
		// POSTED_STATUSES is static and outlives each test, so a post left from an earlier test
		// could otherwise satisfy these assertions.
		SocialAuthAdapter.POSTED_STATUSES.clear();
		activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
		dialog = new ShareDialog(activity);
		dialog.show();
	}

	private Intent tap(int id) {
		View view = dialog.findViewById(id);
		// A down then an up touch event make a full gesture for views that act in a touch
		// listener; idling the main looper then runs work posted while the touch was handled,
		// before the started intent is read.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		ShadowLooper.idleMainLooper();
		// Returns null when the tap started nothing; the Facebook and Twitter taps ignore the
		// result.
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Mail goes out wrapped in a chooser, so the ACTION_SEND intent and its text are taken from
	 * the chooser's EXTRA_INTENT.
	 */
	private static String mailText(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		return mail.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void smsMailAndGooglePlusShareRotatingTexts() {
		Intent sms = tap(R.id.dialogsmsImageView);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(TEXTS[0], sms.getStringExtra("sms_body"));
		assertEquals(TEXTS[1], mailText(tap(R.id.dialogemailImageView)));
		Intent plus = tap(R.id.dialoggPlusImageView);
		assertEquals(Intent.ACTION_SEND, plus.getAction());
		assertEquals(TEXTS[2], plus.getStringExtra(Intent.EXTRA_TEXT));
		assertNotNull(plus.getParcelableExtra(PlusShare.EXTRA_CONTENT_URL));
		// The fourth tap across SMS, mail and Google+ gets the first text again.
		assertEquals(TEXTS[0], mailText(tap(R.id.dialogemailImageView)));
	}

	@Test
	public void facebookAndTwitterPostThroughSocialAuth() {
		tap(R.id.dialogfacebookImageView);
		assertEquals("App has been shared on facebook", ShadowToast.getTextOfLatestToast());
		assertEquals(TEXTS[0], SocialAuthAdapter.POSTED_STATUSES.get("facebook"));
		tap(R.id.dialogfacebookImageView);
		// The second Facebook tap moves Facebook's rotation on to the next text.
		assertEquals(TEXTS[1], SocialAuthAdapter.POSTED_STATUSES.get("facebook"));
		// Twitter keeps its own rotation, untouched by the Facebook taps.
		tap(R.id.dialogtwitterImageView);
		assertEquals("App has been shared on twitter", ShadowToast.getTextOfLatestToast());
		assertEquals(TEXTS[0], SocialAuthAdapter.POSTED_STATUSES.get("twitter"));
		tap(R.id.dialogtwitterImageView);
		assertEquals(TEXTS[1], SocialAuthAdapter.POSTED_STATUSES.get("twitter"));
	}
}
