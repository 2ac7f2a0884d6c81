/*
 * Click listener that closes the given activity, so the user returns to the screen that opened it.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;
import android.view.View;

/** Goes back by finishing the screen. */
public class BackButtonListener implements View.OnClickListener {
	private final Activity activity;

	public BackButtonListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
