// Stand-in for SocialAuth's SocialAuthListener (sign-in service, not used here): the updateStatus() callbacks.
package org.brickred.socialauth.android;

public interface SocialAuthListener<T> {

	void onExecute(String provider, T t);

	void onError(SocialAuthError e);
}
