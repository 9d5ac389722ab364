/*
 * Builds the about screen once per test and checks what each tapped view starts. Web links start
 * ACTION_VIEW intents, mail icons start a chooser around an ACTION_SEND to one address, and Back
 * returns to the counter. switchToOtherActivity's optional CLEAR_TOP flag is checked too. Text
 * links are tapped with performClick, icons with raw touch events.
 */
package com.cylaren.tasbeeh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.androidquery.AQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen's links, support mail, Back and switchToOtherActivity. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
	private InfoActivity info;

	@Before
	public void start() {
		info = Robolectric.buildActivity(InfoActivity.class).setup().get();
	}

	private Intent touch(int id) {
		View view = info.findViewById(id);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Nothing may start on the press; the icons act only on release, and this is checked
		// before ACTION_UP is sent.
		assertNull(shadowOf(info).getNextStartedActivity());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		return shadowOf(info).getNextStartedActivity();
	}

	/**
	 * An opened link is an ACTION_VIEW intent whose data string equals the address exactly.
	 */
	private void assertOpens(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void textLinksAndIconsOpenTheirWebLinks() {
		info.findViewById(R.id.darSiteTextView).performClick();
		// Each performClick starts exactly one intent, which is read off before the next tap.
		assertOpens("http://www.company-a.example", shadowOf(info).getNextStartedActivity());
		info.findViewById(R.id.dtechSiteTextView).performClick();
		assertOpens("http://www.company-b.example", shadowOf(info).getNextStartedActivity());
		assertOpens("https://twitter.com/CompanyA", touch(R.id.darTwitterImageView));
		assertOpens("https://www.facebook.com/company.b", touch(R.id.dtechFacebookImageView));
	}

	@Test
	public void mailIconsOpenChooserToTheirSupportAddress() {
		// The icons and addresses arrays pair up by index, so their orders must match.
		int[] icons = { R.id.dtechEmailImageView, R.id.darEmailImageView };
		String[] addresses = { "support@company-b.example", "support@company-a.example" };
		for (int i = 0; i < icons.length; i++) {
			Intent chooser = touch(icons[i]);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser carries the mail intent under EXTRA_INTENT, and it must hold exactly one
			// recipient.
			Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, mail.getAction());
			assertArrayEquals(new String[] { addresses[i] }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		}
	}

	@Test
	public void backReturnsToCounter() {
		info.onBackPressed();
		Intent next = shadowOf(info).getNextStartedActivity();
		assertEquals(TasbeehActivity.class.getName(), next.getComponent().getClassName());
		// Back starts the counter with CLEAR_TOP set and also finishes this screen.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(info.isFinishing());
	}

	@Test
	public void switchToOtherActivitySetsClearTopOnlyWhenAsked() {
		// The boolean decides CLEAR_TOP: true sets it, and false leaves that bit clear, which
		// masking the flags shows.
		InfoActivity.switchToOtherActivity(info, DailyIbadahCheckListActivity.class, new AQuery(info), true);
		Intent next = shadowOf(info).getNextStartedActivity();
		assertEquals(DailyIbadahCheckListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		InfoActivity.switchToOtherActivity(info, TasbeehActivity.class, new AQuery(info), false);
		next = shadowOf(info).getNextStartedActivity();
		assertEquals(TasbeehActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
