/*
 * Level button listener that opens level 74 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level74ClickListener extends LevelClickListener {

	public Level74ClickListener(Activity activity) {
		super(activity, 74);
	}
}
