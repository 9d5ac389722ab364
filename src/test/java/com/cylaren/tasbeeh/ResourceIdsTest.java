/*
 * Walks every static int field of R's nested classes and checks, against the resources Robolectric
 * loaded, that each id names its own package, type and entry.
 */
package com.cylaren.tasbeeh;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The committed R.java must agree with the resource table aapt built (ids pinned by public.xml). */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void everyShippedIdResolvesToItsOwnName() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int checked = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field f : type.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class
						|| type == R.styleable.class) {
					continue;
				}
				int id = f.getInt(null);
				String name;
				try {
					name = res.getResourceEntryName(id);
				} catch (Resources.NotFoundException notShipped) {
					// An id missing from the table is skipped, so only shipped resources are
					// counted.
					continue;
				}
				String where = type.getSimpleName() + "." + f.getName() + " = 0x" + Integer.toHexString(id);
				assertEquals(where, "com.cylaren.tasbeeh", res.getResourcePackageName(id));
				assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
				assertEquals(where, f.getName(), name);
				checked++;
			}
		}
		// The exact count: adding or removing a shipped resource changes it, and this number must
		// follow.
		assertEquals(127, checked);
	}
}
