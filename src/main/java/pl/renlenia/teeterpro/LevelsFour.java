/*
 * Shows the level-selection page for levels 31 to 40, with a back button and an ad container.
 * Tapping a button starts LevelStarter with that level number as the "lvl" extra. Each time the
 * page resumes, it re-reads the "Levels" preferences and enables a button only when the preceding
 * level is stored as won, so progress made in the game screen shows up on return.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;

public class LevelsFour extends Activity {

	/**
	 * Button for level 31 at index 0 through level 40 at index 9.
	 */
	private Button[] buttons;
	private SharedPreferences preferences;
	private static final String PREFERENCES_NAME = "Levels";
	private AdRequester reqAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.levelsscreenfour);
		RelativeLayout lay = findViewById(R.id.screenFourLay);
		// Ads are set up here and torn down in onDestroy.
		reqAd = new AdRequester(lay, this, true);
		preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
		buildUi();
	}

	private void buildUi() {
		// Setting a click listener makes a button clickable, so the locked state is applied
		// afterwards by checkLevels in onResume.
		buttons = new Button[10];
		ImageButton prevLevels = findViewById(R.id.fourBackBtn);
		prevLevels.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing returns to the previous screen in the task.
				finish();
			}
		});
		buttons[0] = findViewById(R.id.lvl31Btn);
		buttons[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 31);
				startActivity(lvl);
			}
		});
		buttons[1] = findViewById(R.id.lvl32Btn);
		buttons[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 32);
				startActivity(lvl);
			}
		});
		buttons[2] = findViewById(R.id.lvl33Btn);
		buttons[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 33);
				startActivity(lvl);
			}
		});
		buttons[3] = findViewById(R.id.lvl34Btn);
		buttons[3].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 34);
				startActivity(lvl);
			}
		});
		buttons[4] = findViewById(R.id.lvl35Btn);
		buttons[4].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 35);
				startActivity(lvl);
			}
		});
		buttons[5] = findViewById(R.id.lvl36Btn);
		buttons[5].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 36);
				startActivity(lvl);
			}
		});
		buttons[6] = findViewById(R.id.lvl37Btn);
		buttons[6].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 37);
				startActivity(lvl);
			}
		});
		buttons[7] = findViewById(R.id.lvl38Btn);
		buttons[7].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 38);
				startActivity(lvl);
			}
		});
		buttons[8] = findViewById(R.id.lvl39Btn);
		buttons[8].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 39);
				startActivity(lvl);
			}
		});
		buttons[9] = findViewById(R.id.lvl40Btn);
		buttons[9].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lvl = new Intent(LevelsFour.this, LevelStarter.class);
				lvl.putExtra("lvl", 40);
				startActivity(lvl);
			}
		});
	}

	/**
	 * True only if level i was stored as won; a missing key reads as false.
	 */
	private boolean getStatus(int i) {
		return preferences.getBoolean("lvl" + i, false);
	}

	private void checkLevels() {

		// Button i - 30 holds level i + 1, e.g. "lvl30" true unlocks buttons[0] (level 31), and
		// "lvl39" true unlocks buttons[9] (level 40).
		for (int i = 30; i < 40; i++) {
			if (getStatus(i)) {
				buttons[i - 30].setBackgroundResource(R.drawable.levelnormal);
				buttons[i - 30].setClickable(true);
			} else {
				buttons[i - 30]
						.setBackgroundResource(R.drawable.levelunnormal);
				// Locked: the dimmed background is set and taps are not delivered.
				buttons[i - 30].setClickable(false);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		// Re-checked on every resume, so a win recorded while LevelStarter was open unlocks the
		// next button here.
		checkLevels();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the ads created in onCreate.
		reqAd.destroyAds();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Sets a 32-bit RGBA pixel format for the window after attachment.
		getWindow().setFormat(PixelFormat.RGBA_8888);
	}
}
