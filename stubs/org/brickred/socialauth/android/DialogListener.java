// Stand-in for SocialAuth's DialogListener (sign-in service, not used here): the authorize() callbacks.
package org.brickred.socialauth.android;

import android.os.Bundle;

public interface DialogListener {

	void onComplete(Bundle values);

	void onError(SocialAuthError error);

	void onCancel();

	void onBack();
}
