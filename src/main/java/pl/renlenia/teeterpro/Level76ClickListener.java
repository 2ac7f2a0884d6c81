/*
 * Level button listener that opens level 76 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level76ClickListener extends LevelClickListener {

	public Level76ClickListener(Activity activity) {
		super(activity, 76);
	}
}
