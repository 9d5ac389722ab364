/*
 * Checks the helpers around the bundled DTech.sqlite file, the read flag and the link openers,
 * each in a fresh Robolectric app. The database tests seed from the bundled file, change it, then
 * open it again to show that the change stays and the seed is not copied over it. The link tests
 * read the intents the shadow activity recorded. One of them makes unresolvable intents fail, so
 * the fallback to the market link and the error toast can be seen.
 */
package com.cylaren.tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.cylaren.tasbeeh.dao.DaoManager;
import com.cylaren.tasbeeh.dao.DatabaseCopyHalper;
import com.cylaren.tasbeeh.dao.DatabaseOpenHelper;
import com.cylaren.tasbeeh.util.SocialShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The public helpers (DTech.sqlite helpers, read preference, link openers). */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelpersTest {

	private static final String LINK = "http://www.example.com/tasbeeh";
	private static final String APP_LINK = "market://details?id=com.cylaren.tasbeeh";

	@Test
	public void openHelperSeedsDTechOnceAndSharesConnection() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = DatabaseOpenHelper.getDatabaseInstance(context);
		// The seeded table holds three rows, and a second call hands back the same connection.
		assertEquals(3, rows(db));
		assertSame(db, DatabaseOpenHelper.getDatabaseInstance(context));
		// A change stays when the next process opens the file again.
		db.delete("PrayerAndIbadah", "_id = 3", null);
		db.close();
		// Clearing the helper's static fields makes the next call open the file anew, as a new
		// process would; it then finds two rows, not a fresh copy of three.
		TestRamadanApplication.clearStatics(DatabaseOpenHelper.class, "dbFile", "dbObject", "dbInstance");
		assertEquals(2, rows(DatabaseOpenHelper.getDatabaseInstance(context)));
	}

	/** The copy helper seeds an absent file and keeps one already there. */
	@Test
	public void copyHelperCopiesOnlyWhenFileIsAbsent() {
		Context context = RuntimeEnvironment.getApplication();
		// Each test gets a fresh app, so the file is absent until the constructor copies it.
		assertFalse(context.getDatabasePath("DTech.sqlite").exists());
		DatabaseCopyHalper helper = new DatabaseCopyHalper(context, null);
		assertTrue(context.getDatabasePath("DTech.sqlite").exists());
		helper.openDatabase();
		assertEquals(3, rows(helper.getSqliteDatabase()));
		helper.getSqliteDatabase().delete("PrayerAndIbadah", "_id = 3", null);
		helper.close();

		DatabaseCopyHalper again = new DatabaseCopyHalper(context, null);
		again.openDatabase();
		// Two rows: the second helper found the file and did not copy the seed over it.
		assertEquals(2, rows(again.getSqliteDatabase()));
		again.close();
	}

	@Test
	public void readPreferenceIsFalseUntilSet() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(DaoManager.checkIsReadPrefrence(context));
		DaoManager.setIsReadPrefrence(context, true);
		assertTrue(DaoManager.checkIsReadPrefrence(context));
	}

	@Test
	public void linksOpenInBrowser() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SocialShare.openLinkInBrowser(activity, LINK);
		// Robolectric lets every startActivity succeed by default, so the browser intent is the
		// one taken.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(LINK, started.getDataString());

		SocialShare.openLinkInBrowserOrMarket(activity, LINK, APP_LINK);
		assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	/** With no browser the market link is opened instead; with neither, a toast reports it. */
	@Test
	public void marketLinkWhenNoBrowser() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// From here on, an intent with no matching activity fails to start; only the market link
		// is given a matching store activity.
		shadowOf(activity.getApplication()).checkActivities(true);
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "Store";
		shadowOf(activity.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(APP_LINK)), store);

		SocialShare.openLinkInBrowserOrMarket(activity, LINK, APP_LINK);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(APP_LINK, started.getDataString());

		SocialShare.openLinkInBrowserOrMarket(activity, LINK, LINK);
		// With the web link in both places, neither intent resolves, so nothing starts and a toast
		// reports the problem.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Direction problem: "));
	}

	private static int rows(SQLiteDatabase db) {
		// COUNT(*) yields one row with one column; the finally block closes the cursor even if
		// reading it throws.
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM PrayerAndIbadah", null);
		try {
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			cursor.close();
		}
	}
}
