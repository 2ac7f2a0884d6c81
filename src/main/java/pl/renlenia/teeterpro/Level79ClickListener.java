/*
 * Level button listener that opens level 79 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level79ClickListener extends LevelClickListener {

	public Level79ClickListener(Activity activity) {
		super(activity, 79);
	}
}
