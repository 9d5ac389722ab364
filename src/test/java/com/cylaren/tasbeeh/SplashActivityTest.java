/*
 * Tests of the launcher screen. After setup, the preferences marker exists and the prayer table is
 * filled. TasbeehActivity then starts, and the splash finishes, either after three seconds or at
 * once on a tap of the splash layout. The delay is driven by idling the main looper for three
 * seconds of simulated time, and each start is read from the activity's shadow. When the
 * "DTechPrefrences" preferences are cleared, a tap shows a write-access dialog instead, and its
 * positive button finishes the splash.
 */
package com.cylaren.tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylaren.tasbeeh.dao.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher copies the bundled database and hands over to the counter screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void startOpensCounterAfterTimeout() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Setup alone fills the prayer table with 3 rows, and nothing is started before the
		// timeout.
		assertTrue(DaoManager.checkPreferencesExists(splash));
		assertEquals(3L, DaoManager.getSession(splash).getPrayerAndIbadahDao().count());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Moves the main looper's clock on three seconds, which runs the delayed hand-over to the
		// counter screen.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(TasbeehActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The counter is built from the exact intent the splash sent, so any extras it carries
		// reach the counter.
		TasbeehActivity counter = Robolectric.buildActivity(TasbeehActivity.class, next).setup().get();
		Spinner duas = (Spinner) counter.findViewById(R.id.tasbeehDuaTextView);
		// Printed only for a person reading the test output; nothing here is asserted.
		System.out.println("TasbeehActivity shows: title \""
				+ ((TextView) counter.findViewById(R.id.tasbeehTitleTextView)).getText() + "\", dua \""
				+ duas.getSelectedItem().toString().trim() + "\" (1 of " + duas.getCount() + "), count "
				+ ((TextView) counter.findViewById(R.id.tasbeehCounterTextView)).getText());
		assertEquals(6, duas.getCount());
	}

	@Test
	public void tapOpensCounterAtOnce() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.findViewById(R.id.splashLayout).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(TasbeehActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The timeout no longer fires a second start.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		// After a tap, idling past the timeout queues no second start.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/** After a rotation only the new splash opens the counter; the destroyed one's timeout is gone. */
	@Test
	public void rotatedSplashOpensCounterOnce() {
		// recreate destroys the first splash and builds a new one, and controller.get() now
		// returns the new instance.
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup().recreate();
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
		// One start is recorded and the second read is null, so only one hand-over happened after
		// the rotation.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void missingCopyMarkerShowsWriteAccessDialog() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Clearing the preferences after setup removes the copy marker, so the tap sees it
		// missing.
		RuntimeEnvironment.getApplication().getSharedPreferences("DTechPrefrences", Context.MODE_PRIVATE)
				.edit().clear().commit();
		splash.findViewById(R.id.splashLayout).performClick();
		assertNull(shadowOf(splash).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Write Access Denied!", shadowOf(dialog).getTitle().toString());
		assertFalse(splash.isFinishing());
		// Pressing the positive button and idling the looper is what finishes the splash; before
		// that it is still running.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(splash.isFinishing());
	}
}
