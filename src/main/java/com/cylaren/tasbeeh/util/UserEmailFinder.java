package com.cylaren.tasbeeh.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents that hand a share text to the SMS and e-mail apps.
 */
public class UserEmailFinder {

	public static Intent getSMSIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", text);
		return intent;
	}

	public static Intent getEmailIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}
}
