/*
 * Base for the level-select screens. onCreate makes the window untitled, full-screen and kept
 * awake, and onStart reports an app view named by getScreenName() to the shared tracker.
 * Subclasses call super.onCreate before their own setContentView.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Base of a level-select screen: sets the window up before the subclass's setContentView and
 * reports the screen to the tracker by its name.
 */
public abstract class BaseScreenActivity extends Activity {

	/**
	 * Sent as the screen-name field with each app view hit.
	 */
	protected abstract String getScreenName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android rejects a feature request once content is set, so this must run before the
		// subclass's setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker tracker = EasyTracker.getInstance(this);
		tracker.activityStart(this);
		// The name is set on the tracker, so this hit and later ones carry it until another screen
		// replaces it.
		tracker.set(Fields.SCREEN_NAME, getScreenName());
		tracker.send(MapBuilder.createAppView().build());
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
