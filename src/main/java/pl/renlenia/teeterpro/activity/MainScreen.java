/*
 * Pack menu screen. onLevelsButtonClick maps the clicked button's id to one of the eight
 * level-select screens and starts it, and any other id starts nothing. The ButterKnife binding
 * made in onCreate is released in onDestroy.
 */
package pl.renlenia.teeterpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.renlenia.teeterpro.LevelsEight;
import pl.renlenia.teeterpro.LevelsFive;
import pl.renlenia.teeterpro.LevelsFour;
import pl.renlenia.teeterpro.LevelsOne;
import pl.renlenia.teeterpro.LevelsSeven;
import pl.renlenia.teeterpro.LevelsSix;
import pl.renlenia.teeterpro.LevelsThree;
import pl.renlenia.teeterpro.LevelsTwo;
import pl.renlenia.teeterpro.R;

/** The level packs: each button opens the level-select screen of its ten levels. */
public class MainScreen extends Activity {
	private Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen);
		unbinder = ButterKnife.bind(this);
	}

	/**
	 * The view id picks the screen: firstTenBtn opens LevelsOne, which holds levels 1 to 10, and
	 * eightTenBtn opens LevelsEight, which holds levels 71 to 80.
	 */
	public void onLevelsButtonClick(View view) {
		Class<?> screen;
		switch (view.getId()) {
		case R.id.firstTenBtn: screen = LevelsOne.class; break;
		case R.id.secondTenBtn: screen = LevelsTwo.class; break;
		case R.id.thirdTenBtn: screen = LevelsThree.class; break;
		case R.id.fourthTenBtn: screen = LevelsFour.class; break;
		case R.id.fifthTenBtn: screen = LevelsFive.class; break;
		case R.id.sixthTenBtn: screen = LevelsSix.class; break;
		case R.id.seventhTenBtn: screen = LevelsSeven.class; break;
		case R.id.eightTenBtn: screen = LevelsEight.class; break;
		default:
			// This version has no levels past 80: the later packs open nothing.
			return;
		}
		startActivity(new Intent(this, screen));
	}

	public void onBack() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Releases the binding made in onCreate, before the activity itself is torn down.
		unbinder.unbind();
		super.onDestroy();
	}
}
