package com.cylaren.tasbeeh;

import com.cylaren.tasbeeh.dao.DaoManager;
import com.cylaren.tasbeeh.dao.DatabaseOpenHelper;
import com.parse.ParseTestReset;

import java.lang.reflect.Field;

/**
 * Robolectric uses "Test" + the manifest's application class in its place, and makes a new
 * Application for every test while static state stays. Parse 1.10.3 refuses a second
 * Parse.initialize, and DaoManager / DatabaseOpenHelper would keep the previous test's
 * connections, so both are undone before the app starts.
 */
public class TestRamadanApplication extends RamadanApplication {
	@Override
	public void onCreate() {
		try {
			ParseTestReset.reset();
			clearStatics(DaoManager.class, "daomaster", "db", "devOpenHelper");
			clearStatics(DatabaseOpenHelper.class, "dbFile", "dbObject", "dbInstance");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}

	static void clearStatics(Class<?> type, String... names) throws Exception {
		for (String name : names) {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}
}
