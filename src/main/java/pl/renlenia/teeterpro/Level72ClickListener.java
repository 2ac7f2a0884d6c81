/*
 * Level button listener that opens level 72 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level72ClickListener extends LevelClickListener {

	public Level72ClickListener(Activity activity) {
		super(activity, 72);
	}
}
