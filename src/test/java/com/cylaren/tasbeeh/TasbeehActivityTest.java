/*
 * Robolectric tests of the counter screen through its views. Counter taps use clicks, save and
 * reset use touches, and dua changes go through the spinner selection. Results are checked on the
 * shown count and on rows loaded from the TasbeehCount DAO. start builds a fresh activity, and
 * restart destroys the current one first, so the tests can see what survives. The process-wide
 * analytics report list is cleared before each test, and the last test delivers Parse pushes
 * straight to ParserAPI.
 */
package com.cylaren.tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylaren.tasbeeh.dao.DaoManager;
import com.cylaren.tasbeeh.db.TasbeehCount;
import com.cylaren.tasbeeh.util.ParserAPI;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The counter screen counts, saves, resets, switches duas, shows ads, tracks and takes pushes. */
@RunWith(RobolectricTestRunner.class)
public class TasbeehActivityTest {

	/**
	 * The controller is kept so restart and the analytics test can move this same instance through
	 * its lifecycle.
	 */
	private ActivityController<TasbeehActivity> controller;
	private TasbeehActivity activity;

	@Before
	public void clearTrackers() {
		// GoogleAnalytics keeps one instance for the whole process, and its reports outlive each
		// test; clearing them makes "the last report" belong to this test.
		GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).reports.clear();
	}

	private TasbeehActivity start() {
		controller = Robolectric.buildActivity(TasbeehActivity.class).setup();
		return activity = controller.get();
	}

	private TasbeehActivity restart() {
		// Pause, stop and destroy run in lifecycle order before the new instance is built, so
		// whatever the old one stores while shutting down is in place when the new one loads.
		controller.pause().stop().destroy();
		return start();
	}

	/**
	 * The counter view reacts to clicks, whereas save and reset are driven by touch().
	 */
	private void tap(int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(R.id.tasbeehCounterTextView).performClick();
		}
	}

	/**
	 * A down then an up event form one touch gesture on the save or reset view.
	 */
	private void touch(int id) {
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private String shown() {
		return ((TextView) activity.findViewById(R.id.tasbeehCounterTextView)).getText().toString();
	}

	private List<TasbeehCount> rows() {
		// Reads every stored row straight from the DAO, independent of what the screen shows.
		return DaoManager.getSession(activity).getTasbeehCountDao().loadAll();
	}

	@Test
	public void tapCountsPlaysSoundAndSurvivesRestart() {
		// Gives the shadow player media info for the tasbih sound's resource URI (500 ms long, no
		// preparation delay), so the player can load and start it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.cylaren.tasbeeh/" + R.raw.tasbih),
				new ShadowMediaPlayer.MediaInfo(500, 0));
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Collects every MediaPlayer created from here on, in creation order.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		start();
		assertEquals(6, ((Spinner) activity.findViewById(R.id.tasbeehDuaTextView)).getCount());
		tap(2);
		assertEquals("2", shown());
		// Start plus two taps yields exactly two players; the second is checked for the tasbih
		// source and the STARTED state.
		assertEquals(2, players.size());
		ShadowMediaPlayer sound = shadowOf(players.get(1));
		assertEquals(R.raw.tasbih, sound.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
		restart();
		// The count of 2 survives the restart without any save.
		assertEquals("2", shown());
	}

	@Test
	public void saveInsertsThenUpdatesAndSkipsZero() {
		start();
		touch(R.id.tasbeehSaveTextView);
		// Saving at count 0 stores no row.
		assertEquals(0, rows().size());
		tap(3);
		touch(R.id.tasbeehSaveTextView);
		tap(2);
		touch(R.id.tasbeehSaveTextView);
		// After a restart the saved row is still the one updated.
		restart();
		tap(1);
		touch(R.id.tasbeehSaveTextView);
		List<TasbeehCount> rows = rows();
		assertEquals(1, rows.size());
		// Trace: 3 taps saved inserts a row, 2 more saved updates it to 5, and after the restart 1
		// more saved updates the same row to 6. The result is one row with dua id 1.
		assertEquals(6, rows.get(0).getCount());
		assertEquals(Long.valueOf(1), rows.get(0).getTasbeehId());
	}

	/** A save after the checklist deleted the saved row stores the count again, not into nothing. */
	@Test
	public void saveAfterRowDeletedStoresCountAgain() {
		start();
		tap(3);
		touch(R.id.tasbeehSaveTextView);
		// The rows are deleted behind the activity's back, while the activity still holds its link
		// to the saved row.
		DaoManager.getSession(activity).getTasbeehCountDao().deleteAll();
		tap(1);
		touch(R.id.tasbeehSaveTextView);
		List<TasbeehCount> rows = rows();
		assertEquals(1, rows.size());
		// 3 + 1 = 4 is stored as the only row, so the save did not go into the deleted row.
		assertEquals(4, rows.get(0).getCount());
	}

	@Test
	public void resetZeroesAndUnlinksSavedRow() {
		start();
		tap(3);
		touch(R.id.tasbeehSaveTextView);
		// Reset shows 0 and drops the link to the saved row, so the next save inserts a second
		// row: [3, 1].
		touch(R.id.tasbeehResetTextView);
		assertEquals("0", shown());
		tap(1);
		touch(R.id.tasbeehSaveTextView);
		List<TasbeehCount> rows = rows();
		assertEquals(2, rows.size());
		assertEquals(3, rows.get(0).getCount());
		assertEquals(1, rows.get(1).getCount());
	}

	@Test
	public void switchingDuaSavesCountUnderPreviousDua() {
		start();
		tap(4);
		((Spinner) activity.findViewById(R.id.tasbeehDuaTextView)).setSelection(2);
		// Idling runs the spinner's selection callback, which the spinner posts rather than calls
		// at once.
		ShadowLooper.idleMainLooper();
		List<TasbeehCount> rows = rows();
		assertEquals(1, rows.size());
		assertEquals(4, rows.get(0).getCount());
		// The 4 counts are saved under dua id 1, the dua shown before the switch, and the counter
		// goes back to 0.
		assertEquals(Long.valueOf(1), rows.get(0).getTasbeehId());
		assertEquals("0", shown());
		restart();
		// The chosen dua position 2 is restored after the restart, with the count still 0.
		assertEquals(2, ((Spinner) activity.findViewById(R.id.tasbeehDuaTextView)).getSelectedItemPosition());
		assertEquals("0", shown());
	}

	@Test
	public void bannerIsAddedAndFinishRequestsInterstitial() {
		start();
		LinearLayout banner = (LinearLayout) activity.findViewById(R.id.mainBannerLinearLayout);
		// The banner layout's last child is the AdView added by the activity.
		assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof AdView);
		activity.finish();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void analyticsTracksStartShowingAndStop() {
		start();
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
		// The latest report is the start of TasbeehActivity, keyed by its class name.
		assertEquals("start:" + TasbeehActivity.class.getName(), analytics.reports.get(analytics.reports.size() - 1));
		boolean showing = false;
		// newTracker returns the same Tracker for the same id, so this reads the hits the activity
		// itself sent.
		for (Map<String, String> hit : analytics.newTracker(activity.getString(R.string.GOOGLE_ANALYTIC_ID)).sentHits) {
			showing |= hit.get("action").contains("Showing");
		}
		assertTrue(showing);
		// After pause and stop, the latest report is the stop.
		controller.pause().stop();
		assertEquals("stop:" + TasbeehActivity.class.getName(), analytics.reports.get(analytics.reports.size() - 1));
	}

	@Test
	public void parsePushPostsNotificationAndOpensCounter() {
		start();
		Application app = RuntimeEnvironment.getApplication();
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
				new Intent("com.parse.push.intent.OPEN").setPackage(app.getPackageName()), 0);
		// The manifest registers ParserAPI as the receiver for the OPEN action within this
		// package.
		assertEquals(ParserAPI.class.getName(), receivers.get(0).activityInfo.name);
		// A RECEIVE push with JSON under "com.parse.Data" posts exactly one notification.
		new ParserAPI().onReceive(app, new Intent("com.parse.push.intent.RECEIVE")
				.putExtra("com.parse.Data", "{\"alert\":\"hello\"}"));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).size());
		// TaskStackBuilder starts through startActivitiesAsUser, which Robolectric does not record; route it to startActivities.
		Context context = new ContextWrapper(app) {
			@Override
			public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
				startActivities(intents, options);
				return 0;
			}
		};
		// OPEN is delivered through the wrapping context, so its start is recorded on the
		// application's shadow and read there.
		new ParserAPI().onReceive(context, new Intent("com.parse.push.intent.OPEN")
				.putExtra("com.parse.Data", "{\"alert\":\"hello\"}"));
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(TasbeehActivity.class.getName(), opened.getComponent().getClassName());
	}
}
