package pl.renlenia.teeterpro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Starts LevelStarter with the level in the "lvl" extra, as the level buttons do. */
public class LevelClickListener implements View.OnClickListener {
	private final Activity activity;
	private final int level;

	public LevelClickListener(Activity activity, int level) {
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		Intent lvl = new Intent(activity, LevelStarter.class);
		// LevelStarter reads the level from "lvl", and nothing here checks the range, so any
		// number is passed on.
		lvl.putExtra("lvl", level);
		activity.startActivity(lvl);
	}
}
