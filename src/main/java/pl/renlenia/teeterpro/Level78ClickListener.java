/*
 * Level button listener that opens level 78 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level78ClickListener extends LevelClickListener {

	public Level78ClickListener(Activity activity) {
		super(activity, 78);
	}
}
