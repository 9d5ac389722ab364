package com.cylaren.tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/** Jobs 6 and 8: the checklist lists saved counts, reopens the counter on a row and deletes rows. */
@RunWith(RobolectricTestRunner.class)
public class DailyIbadahCheckListActivityTest {
	private DaoSession session;
	private TasbeehCount first;
	private TasbeehCount second;
	private long date;

	@Before
	public void saveTwoCounts() {
		Robolectric.buildActivity(TasbeehActivity.class).setup().pause().stop().destroy();
		session = DaoManager.getSession(RuntimeEnvironment.getApplication());
		date = new GregorianCalendar(2024, Calendar.MARCH, 5, 12, 0).getTimeInMillis();
		first = save(3L, 33);
		second = save(5L, 100);
	}

	private TasbeehCount save(long tasbeehId, int count) {
		TasbeehCount row = new TasbeehCount(null, count, date, tasbeehId);
		session.getTasbeehCountDao().insert(row);
		return row;
	}

	private static DailyIbadahListViewHolder row(ListView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return (DailyIbadahListViewHolder) list.getChildAt(position).getTag();
	}

	@Test
	public void listShowsEverySavedRowAndBanner() {
		DailyIbadahCheckListActivity activity =
				Robolectric.buildActivity(DailyIbadahCheckListActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.paiList);
		assertEquals(2, list.getAdapter().getCount());
		String expectedDate = "Last read on " + new SimpleDateFormat("MMM dd, yyyy").format(date);
		TasbeehCount[] saved = { first, second };
		for (int i = 0; i < 2; i++) {
			DailyIbadahListViewHolder holder = row(list, i);
			Tasbeeh tasbeeh = session.getTasbeehDao().load(saved[i].getTasbeehId());
			assertEquals(tasbeeh.getDua(), holder.ibadahItemArabicTextView.getText().toString());
			assertEquals("" + saved[i].getCount(), holder.ibadahItemCountTextView.getText().toString());
			assertEquals(expectedDate, holder.ibadahItemDateTextView.getText().toString());
		}
		LinearLayout banner = (LinearLayout) activity.findViewById(R.id.mainBannerLinearLayout);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void readCountIconReopensCounterOnThatRow() {
		DailyIbadahCheckListActivity activity =
				Robolectric.buildActivity(DailyIbadahCheckListActivity.class).setup().get();
		row((ListView) activity.findViewById(R.id.paiList), 1).ibadahReadCountImageView.performClick();
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TasbeehActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(second.getId().longValue(), next.getLongExtra("tasbeehExtra", -1));

		TasbeehActivity counter = Robolectric.buildActivity(TasbeehActivity.class, next).setup().get();
		assertEquals("100", ((TextView) counter.findViewById(R.id.tasbeehCounterTextView)).getText().toString());
		Spinner duas = (Spinner) counter.findViewById(R.id.tasbeehDuaTextView);
		assertEquals(session.getTasbeehDao().load(5L).getDua(), duas.getSelectedItem());
	}

	@Test
	public void crossDeletesRowFromTableAndList() {
		DailyIbadahCheckListActivity activity =
				Robolectric.buildActivity(DailyIbadahCheckListActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.paiList);
		row(list, 0).ibadahDeleteImageView.performClick();
		assertEquals(1L, session.getTasbeehCountDao().count());
		assertEquals(second.getId(), session.getTasbeehCountDao().loadAll().get(0).getId());
		assertEquals(1, list.getAdapter().getCount());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		DailyIbadahListViewHolder remaining = row(list, 0);
		assertEquals(1, list.getChildCount());
		assertEquals("100", remaining.ibadahItemCountTextView.getText().toString());
		remaining.ibadahDeleteImageView.performClick();
		assertEquals(0L, session.getTasbeehCountDao().count());
		assertEquals(0, list.getAdapter().getCount());
	}
}
