/*
 * Hosts the prayer-content fragment for a given row in a bare FragmentActivity and checks what it
 * shows. It checks the row's title image and overview, and three tabs that swap the overview,
 * significance and reference panels. It also checks that the table button appears only for a row
 * with a table, and that the row survives activity re-creation. Tabs are pressed with a lone
 * ACTION_DOWN, and reference groups and children are read as maps keyed by text.
 */
package com.cylaren.tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The prayer-content fragment shows its row's overview, significance and references. */
@RunWith(RobolectricTestRunner.class)
public class PrayerAndIbadahContentFragmentTest {

	@Test
	public void tabsShowRowOverviewSignificanceAndReferences() {
		View view = host(2);
		Bitmap title = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.fragmentTitileImageView)).getDrawable()).getBitmap();
		// Row 2's title matches its own shipped image at the shown size and differs from row 1's,
		// so the image follows the row.
		assertTrue(title.sameAs(titleImage(view, 2, title)));
		assertFalse(title.sameAs(titleImage(view, 1, title)));
		assertEquals("Taraweeh is the night prayer offered in Ramadan after Isha.", text(view, R.id.overViewTextView));
		// Before any tab is pressed only the overview shows, and the significance text starts
		// GONE.
		assertEquals(View.GONE, view.findViewById(R.id.significanceTextView).getVisibility());

		// A press alone switches tabs; no release is sent.
		touch(view, R.id.significanceImageView);
		assertEquals(View.VISIBLE, view.findViewById(R.id.significanceTextView).getVisibility());
		assertEquals("Standing in prayer at night in Ramadan brings forgiveness.", text(view, R.id.significanceTextView));
		assertEquals(View.VISIBLE, view.findViewById(R.id.endingMotifImageView).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.overviewTextAndBtnLinearLayout).getVisibility());

		touch(view, R.id.referenceImageView);
		assertEquals(View.VISIBLE, view.findViewById(R.id.refrenceLinearLayout).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.significanceTextView).getVisibility());
		// INVISIBLE, not GONE, so the motif keeps its space under the references.
		assertEquals(View.INVISIBLE, view.findViewById(R.id.endingMotifImageView).getVisibility());
		ExpandableListAdapter refs = ((ExpandableListView) view.findViewById(R.id.referenceExpandableListView))
				.getExpandableListAdapter();
		// Two groups in order, Quran with one child and Hadith with two, with each entry's label
		// under the text key.
		assertEquals(2, refs.getGroupCount());
		assertEquals("Quran", item(refs.getGroup(0)));
		assertEquals("Hadith", item(refs.getGroup(1)));
		assertEquals(1, refs.getChildrenCount(0));
		assertEquals("Quran 73:20", item(refs.getChild(0, 0)));
		assertEquals(2, refs.getChildrenCount(1));
		assertEquals("Sahih al-Bukhari 37", item(refs.getChild(1, 0)));
		assertEquals("Sahih Muslim 759", item(refs.getChild(1, 1)));

		touch(view, R.id.overViewImageView);
		assertEquals(View.VISIBLE, view.findViewById(R.id.overviewTextAndBtnLinearLayout).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.refrenceLinearLayout).getVisibility());
	}

	/** The table button appears only for a row with hasTable (row 1), not for row 2. */
	@Test
	public void tableButtonOnlyForRowWithTable() {
		assertEquals(View.VISIBLE, host(1).findViewById(R.id.overViewTableButtonImageView).getVisibility());
		assertEquals(View.GONE, host(2).findViewById(R.id.overViewTableButtonImageView).getVisibility());
	}

	/** Rotation re-creates the fragment through the fragment manager, still on its row. */
	@Test
	public void recreatedFragmentKeepsItsRow() {
		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		controller.get().getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, new PrayerAndIbadahContentFragment(2)).commit();
		controller.get().getSupportFragmentManager().executePendingTransactions();
		// recreate destroys and rebuilds the activity; the fragment comes back from the manager,
		// not from this test, and must still show row 2's overview.
		controller.recreate();
		// Idling runs posted main-thread work before the view is read.
		ShadowLooper.idleMainLooper();
		View view = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
		assertEquals("Taraweeh is the night prayer offered in Ramadan after Isha.", text(view, R.id.overViewTextView));
	}

	private static View host(int position) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		PrayerAndIbadahContentFragment fragment = new PrayerAndIbadahContentFragment(position);
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// executePendingTransactions runs the commit now, and idling the looper runs any work the
		// fragment posted, so its view is ready to read.
		activity.getSupportFragmentManager().executePendingTransactions();
		ShadowLooper.idleMainLooper();
		return fragment.getView();
	}

	/** The shipped title placeholder for a row, at the size the fragment shows. */
	private static Bitmap titleImage(View root, int row, Bitmap shown) {
		// The drawable is looked up by a name built from the row number, such as
		// prayer_list_title_2 for row 2.
		int id = root.getResources().getIdentifier("prayer_list_title_" + row, "drawable", root.getContext().getPackageName());
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decoded at its own pixels and scaled to the shown bitmap's size, so sameAs compares like
		// with like.
		options.inScaled = false;
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(root.getResources(), id, options),
				shown.getWidth(), shown.getHeight(), true);
	}

	private static void touch(View root, int id) {
		// Only ACTION_DOWN is dispatched, so the tabs must react to the press itself.
		root.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String item(Object row) {
		// Each adapter entry is a map, and its text value is the label shown.
		return ((Map<?, ?>) row).get("text").toString();
	}
}
