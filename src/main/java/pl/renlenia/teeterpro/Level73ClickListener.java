/*
 * Level button listener that opens level 73 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level73ClickListener extends LevelClickListener {

	public Level73ClickListener(Activity activity) {
		super(activity, 73);
	}
}
