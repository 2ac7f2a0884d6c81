/*
 * Level button listener that opens level 77 through LevelClickListener.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;

public class Level77ClickListener extends LevelClickListener {

	public Level77ClickListener(Activity activity) {
		super(activity, 77);
	}
}
