// Stand-in for Google Play services' analytics HitBuilders (not served here): an event hit as a plain map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	/** build() returns a map with keys "category" and "action" (only those that were set). */
	public static class EventBuilder {

		public static final String CATEGORY = "category";
		public static final String ACTION = "action";

		private final Map<String, String> mHit = new HashMap<String, String>();

		public EventBuilder setCategory(String category) {
			mHit.put(CATEGORY, category);
			return this;
		}

		public EventBuilder setAction(String action) {
			mHit.put(ACTION, action);
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(mHit);
		}
	}
}
