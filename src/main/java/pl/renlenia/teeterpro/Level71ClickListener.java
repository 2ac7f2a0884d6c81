/*
 * Level button listener that opens level 71 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level71ClickListener extends LevelClickListener {

	public Level71ClickListener(Activity activity) {
		super(activity, 71);
	}
}
