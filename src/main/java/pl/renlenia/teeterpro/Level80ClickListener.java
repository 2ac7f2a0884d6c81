/*
 * Level button listener that opens level 80 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level80ClickListener extends LevelClickListener {

	public Level80ClickListener(Activity activity) {
		super(activity, 80);
	}
}
