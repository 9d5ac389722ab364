// Stand-in for SocialAuth's SocialAuthError (sign-in service, not used here): a plain exception.
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {

	private static final long serialVersionUID = 1L;

	public SocialAuthError(String message) {
		super(message);
	}
}
