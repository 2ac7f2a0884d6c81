/*
 * Level button listener that opens level 75 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level75ClickListener extends LevelClickListener {

	public Level75ClickListener(Activity activity) {
		super(activity, 75);
	}
}
