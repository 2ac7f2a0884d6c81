/* Stand-in for Google Analytics v3 (no registry serves it): builds each hit and logs it, sends nothing. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** The app's one tracker, with the activity start and stop calls. */
public class EasyTracker extends Tracker {
	private static EasyTracker instance;

	public static EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void activityStart(Activity activity) {
		Log.i("GAV3", "activity start " + activity.getClass().getName());
	}

	public void activityStop(Activity activity) {
		Log.i("GAV3", "activity stop " + activity.getClass().getName());
	}
}
