/*
 * Drives the saved-counts checklist through Robolectric against the real DAO session. Each test
 * starts with two counts saved at the same time, builds the list screen, and reads rows back
 * through the holders attached to the laid-out list. The tests check row text and the banner's
 * placement. They also check that the read icon hands the row id to the counter, that later saves
 * update that row, and that each delete cross removes its own row from both the table and the
 * list.
 */
package com.cylaren.tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylaren.tasbeeh.adapter.DailyIbadahListViewHolder;
import com.cylaren.tasbeeh.dao.DaoManager;
import com.cylaren.tasbeeh.db.DaoSession;
import com.cylaren.tasbeeh.db.Tasbeeh;
import com.cylaren.tasbeeh.db.TasbeehCount;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/** The checklist lists saved counts, reopens the counter on a row and deletes rows. */
@RunWith(RobolectricTestRunner.class)
public class DailyIbadahCheckListActivityTest {
	private DaoSession session;
	private TasbeehCount first;
	private TasbeehCount second;
	private long date;

	@Before
	public void saveTwoCounts() {
		// Running the counter screen from create to destroy first means whatever it does on start
		// is done before the two rows below are inserted.
		Robolectric.buildActivity(TasbeehActivity.class).setup().pause().stop().destroy();
		session = DaoManager.getSession(RuntimeEnvironment.getApplication());
		// One fixed time for both rows, so every row's date text can be checked against one
		// expected string.
		date = new GregorianCalendar(2024, Calendar.MARCH, 5, 12, 0).getTimeInMillis();
		first = save(3L, 33);
		second = save(5L, 100);
	}

	private TasbeehCount save(long tasbeehId, int count) {
		// A null id lets the DAO assign the key on insert; the tests read it back from this object
		// through getId.
		TasbeehCount row = new TasbeehCount(null, count, date, tasbeehId);
		session.getTasbeehCountDao().insert(row);
		return row;
	}

	/** Lays out the whole window at the screen's size, as Android does, and gives row position's holder. */
	private static DailyIbadahListViewHolder row(Activity activity, int position) {
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		View window = activity.getWindow().getDecorView();
		// ListView only creates child views during layout, so the window is measured and laid out
		// at full screen size before any child is read.
		window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
		window.layout(0, 0, screen.widthPixels, screen.heightPixels);
		ListView list = (ListView) activity.findViewById(R.id.paiList);
		// Child index equals list position only while the first row is at the top, which holds for
		// these few rows; each row view's tag is its holder.
		return (DailyIbadahListViewHolder) list.getChildAt(position).getTag();
	}

	@Test
	public void listShowsEverySavedRowAndBanner() {
		DailyIbadahCheckListActivity activity =
				Robolectric.buildActivity(DailyIbadahCheckListActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.paiList);
		assertEquals(2, list.getAdapter().getCount());
		// Built with the default locale; the row's text must match it exactly.
		String expectedDate = "Last read on " + new SimpleDateFormat("MMM dd, yyyy").format(date);
		TasbeehCount[] saved = { first, second };
		for (int i = 0; i < 2; i++) {
			DailyIbadahListViewHolder holder = row(activity, i);
			Tasbeeh tasbeeh = session.getTasbeehDao().load(saved[i].getTasbeehId());
			assertEquals(tasbeeh.getDua(), holder.ibadahItemArabicTextView.getText().toString());
			assertEquals("" + saved[i].getCount(), holder.ibadahItemCountTextView.getText().toString());
			assertEquals(expectedDate, holder.ibadahItemDateTextView.getText().toString());
		}
		assertEquals(2, list.getChildCount());
		LinearLayout banner = (LinearLayout) activity.findViewById(R.id.mainBannerLinearLayout);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// The banner is 50 dp, so at density 1 that is 50 pixels, rounded the same way for other
		// densities.
		int bannerHeight = Math.round(50 * activity.getResources().getDisplayMetrics().density);
		assertEquals(bannerHeight, banner.getHeight());
		assertEquals(bannerHeight, banner.getChildAt(0).getHeight());
		// The list ends above the banner, and the banner's bottom meets its parent's bottom, so it
		// sits at the end of the layout.
		assertTrue(list.getBottom() <= banner.getTop());
		assertEquals(((View) banner.getParent()).getHeight(), banner.getBottom());
	}

	@Test
	public void readCountIconReopensCounterOnThatRow() {
		DailyIbadahCheckListActivity activity =
				Robolectric.buildActivity(DailyIbadahCheckListActivity.class).setup().get();
		row(activity, 1).ibadahReadCountImageView.performClick();
		// The read icon finishes the checklist and starts the counter with the row's id under
		// tasbeehExtra; -1 would mean the extra is missing.
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TasbeehActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(second.getId().longValue(), next.getLongExtra("tasbeehExtra", -1));

		// The counter opened from that intent shows the row's count, 100, and selects the dua of
		// tasbeeh 5.
		ActivityController<TasbeehActivity> opened = Robolectric.buildActivity(TasbeehActivity.class, next).setup();
		TasbeehActivity counter = opened.get();
		assertEquals("100", ((TextView) counter.findViewById(R.id.tasbeehCounterTextView)).getText().toString());
		Spinner duas = (Spinner) counter.findViewById(R.id.tasbeehDuaTextView);
		assertEquals(session.getTasbeehDao().load(5L).getDua(), duas.getSelectedItem());

		// After a restart, saving still updates the reopened row.
		opened.pause().stop().destroy();
		// A fresh counter started without the extra: one tap takes 100 to 101. The save reacts to
		// a touch release, so an ACTION_UP is sent rather than a click.
		counter = Robolectric.buildActivity(TasbeehActivity.class).setup().get();
		counter.findViewById(R.id.tasbeehCounterTextView).performClick();
		View save = counter.findViewById(R.id.tasbeehSaveTextView);
		save.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Still two rows: the save updated the reopened row instead of inserting a new one.
		assertEquals(2L, session.getTasbeehCountDao().count());
		assertEquals(101, DaoManager.getSession(counter).getTasbeehCountDao().load(second.getId()).getCount());
	}

	@Test
	public void crossDeletesRowFromTableAndList() {
		DailyIbadahCheckListActivity activity =
				Robolectric.buildActivity(DailyIbadahCheckListActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.paiList);
		row(activity, 0).ibadahDeleteImageView.performClick();
		assertEquals(1L, session.getTasbeehCountDao().count());
		assertEquals(second.getId(), session.getTasbeehCountDao().loadAll().get(0).getId());
		assertEquals(1, list.getAdapter().getCount());
		// A second of main-looper time lets the removal finish on screen before the list is laid
		// out again.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		DailyIbadahListViewHolder remaining = row(activity, 0);
		assertEquals(1, list.getChildCount());
		assertEquals("100", remaining.ibadahItemCountTextView.getText().toString());
		remaining.ibadahDeleteImageView.performClick();
		assertEquals(0L, session.getTasbeehCountDao().count());
		assertEquals(0, list.getAdapter().getCount());
	}

	/** A second cross tapped while the first row still slides out deletes its own row. */
	@Test
	public void crossDuringSlideOutDeletesItsOwnRow() {
		DailyIbadahCheckListActivity activity =
				Robolectric.buildActivity(DailyIbadahCheckListActivity.class).setup().get();
		DailyIbadahListViewHolder top = row(activity, 0);
		DailyIbadahListViewHolder bottom = row(activity, 1);
		// Both crosses are tapped before the looper runs, so the second tap comes while the first
		// row is still leaving; both rows must be gone.
		top.ibadahDeleteImageView.performClick();
		bottom.ibadahDeleteImageView.performClick();
		assertEquals(0L, session.getTasbeehCountDao().count());
	}
}
