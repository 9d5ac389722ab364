// Stand-in for SocialAuth's SocialAuthAdapter (sign-in service, not used here): authorizes at once and keeps posts in memory.
package org.brickred.socialauth.android;

import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * authorize() answers the listener's onComplete at once, on the calling thread, with a Bundle whose
 * "provider" is the provider's name in lower case. updateStatus() posts nothing: it records the
 * message in {@link #POSTED_STATUSES} under the last authorized provider's lower-case name and
 * answers onExecute(thatName, 200).
 */
public class SocialAuthAdapter {

	public enum Provider {
		FACEBOOK, TWITTER;

		/** The provider's name in lower case, e.g. "facebook". */
		String key() {
			return name().toLowerCase(java.util.Locale.US);
		}
	}

	/** Last message "posted" per provider (lower-case name), shared by every adapter in the process. */
	public static final Map<String, String> POSTED_STATUSES = new LinkedHashMap<String, String>();

	private final DialogListener mListener;
	private Provider mProvider;

	public SocialAuthAdapter(DialogListener listener) {
		mListener = listener;
	}

	public void authorize(Context context, Provider provider) {
		mProvider = provider;
		Bundle values = new Bundle();
		values.putString("provider", provider.key());
		mListener.onComplete(values);
	}

	/** Nothing redirects to a callback here: authorization completes at once. */
	public void addCallBack(Provider provider, String callbackUrl) {
	}

	public void updateStatus(String message, SocialAuthListener<Integer> listener, boolean shareOption) {
		if (mProvider == null) {
			listener.onError(new SocialAuthError("No provider has been authorized"));
			return;
		}
		POSTED_STATUSES.put(mProvider.key(), message);
		listener.onExecute(mProvider.key(), 200);
	}
}
