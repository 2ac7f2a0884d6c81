/* Stand-in for Google Analytics v3 (no registry serves it): builds each hit and logs it, sends nothing. */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	private final Map<String, String> fields = new HashMap<String, String>();

	/** A field that every later hit carries, such as the screen name. */
	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> built = new HashMap<String, String>(fields);
		built.putAll(hit);
		Log.i("GAV3", "hit " + built);
	}
}
