// Stand-in for Google Play services' Google+ PlusShare (not served here): builds a plain ACTION_SEND intent.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Only the Builder the project calls. getIntent() returns a plain {@link Intent#ACTION_SEND} with
 * the type set by setType, the text under {@link Intent#EXTRA_TEXT} and the content URL (a
 * {@link Uri}) under {@link #EXTRA_CONTENT_URL}.
 */
public class PlusShare {

	/** Extra key (this stand-in's own) under which getIntent() puts the content URL as a Uri. */
	public static final String EXTRA_CONTENT_URL = "com.google.android.gms.plus.stub.CONTENT_URL";

	public static class Builder {

		private String mType;
		private CharSequence mText;
		private Uri mContentUrl;

		public Builder(Activity act) {
		}

		public Builder setType(String type) {
			mType = type;
			return this;
		}

		public Builder setText(CharSequence text) {
			mText = text;
			return this;
		}

		public Builder setContentUrl(Uri url) {
			mContentUrl = url;
			return this;
		}

		public Intent getIntent() {
			Intent intent = new Intent(Intent.ACTION_SEND);
			if (mType != null) {
				intent.setType(mType);
			}
			if (mText != null) {
				intent.putExtra(Intent.EXTRA_TEXT, mText);
			}
			if (mContentUrl != null) {
				intent.putExtra(EXTRA_CONTENT_URL, mContentUrl);
			}
			return intent;
		}
	}
}
