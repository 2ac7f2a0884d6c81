/*
 * Shows a full-screen grid of ten buttons for levels 1 to 10, and each button starts LevelStarter
 * with its level number in the int extra "lvl". onCreate prepares the window, the ad holder and
 * the shared "Levels" preferences, then buildUi fills the buttons array and attaches the
 * listeners. On every resume, checkLevels reads completion flags from those preferences and locks
 * the buttons of levels whose previous level is not marked done. Analytics tracking follows the
 * visible lifetime, and ads are released when the activity is destroyed.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;

public class LevelsOne extends Activity {
	/**
	 * Ten level buttons in screen order, index 0 for level 1 through index 9 for level 10; buildUi
	 * fills it and checkLevels reads it, so buildUi must run first.
	 */
	private Button buttons[];
	/**
	 * Every level screen opens the same preferences file name, so a flag written once is seen by
	 * all of them.
	 */
	private static final String PREFERENCES_NAME = "Levels";
	private SharedPreferences preferences;
	private AdRequester reqAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.levelsscreenone);
		RelativeLayout lay = findViewById(R.id.screenOneLay);
		// Kept in a field so onDestroy can release the ads it puts into the root layout.
		reqAd = new AdRequester(lay, this, true);
		preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
		// Runs in onCreate, which always precedes the first onResume, so the buttons exist before
		// checkLevels touches them.
		buildUi();
	}

	private void buildUi() {
		buttons = new Button[10];
		ImageButton prevLevels = findViewById(R.id.oneBackBtn);
		prevLevels.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing this activity returns to whichever screen opened it.
				finish();
			}
		});
		buttons[0] = findViewById(R.id.lvl1Btn);
		
		buttons[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				Intent level1 = new Intent(LevelsOne.this, LevelStarter.class);
				// The level number reaches LevelStarter in the int extra "lvl"; each button below
				// differs only in this number and its view id.
				level1.putExtra("lvl", 1);
				startActivity(level1);
			}
		});
		
		buttons[1] = findViewById(R.id.lvl2Btn);
		
		buttons[1].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level2 = new Intent(LevelsOne.this, LevelStarter.class);
				level2.putExtra("lvl", 2);
				startActivity(level2);
			}
		});
		
		buttons[2] = findViewById(R.id.lvl3Btn);
		
		buttons[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level3 = new Intent(LevelsOne.this, LevelStarter.class);
				level3.putExtra("lvl", 3);
				startActivity(level3);
			}
		});
		
		buttons[3] = findViewById(R.id.lvl4Btn);
		
		buttons[3].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level4 = new Intent(LevelsOne.this, LevelStarter.class);
				level4.putExtra("lvl", 4);
				startActivity(level4);
			}
		});
		
		buttons[4] = findViewById(R.id.lvl5Btn);
		
		buttons[4].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level5 = new Intent(LevelsOne.this, LevelStarter.class);
				level5.putExtra("lvl", 5);
				startActivity(level5);
			}
		});
		
		buttons[5] = findViewById(R.id.lvl6Btn);
		
		buttons[5].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level6 = new Intent(LevelsOne.this, LevelStarter.class);
				level6.putExtra("lvl", 6);
				startActivity(level6);
			}
		});
		
		buttons[6] = findViewById(R.id.lvl7Btn);
		
		buttons[6].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level7 = new Intent(LevelsOne.this, LevelStarter.class);
				level7.putExtra("lvl", 7);
				startActivity(level7);
			}
		});
		
		buttons[7] = findViewById(R.id.lvl8Btn);
		
		buttons[7].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level8 = new Intent(LevelsOne.this, LevelStarter.class);
				level8.putExtra("lvl", 8);
				startActivity(level8);
			}
		});
		
		buttons[8] = findViewById(R.id.lvl9Btn);
		
		buttons[8].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level9 = new Intent(LevelsOne.this, LevelStarter.class);
				level9.putExtra("lvl", 9);
				startActivity(level9);
			}
		});
		
		buttons[9] = findViewById(R.id.lvl10Btn);
		
		buttons[9].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level10 = new Intent(LevelsOne.this, LevelStarter.class);
				level10.putExtra("lvl", 10);
				startActivity(level10);
			}
		});
	}
	
	private boolean getStatus(int i) {
		// The key is "lvl" followed by the number, so i = 4 reads "lvl4"; a key never written
		// gives false, so on a fresh install every gated level shows as locked.
		return preferences.getBoolean("lvl" + i, false);
	}
	
	// A level unlocks once the previous one is completed; level 1 is always open
	private void checkLevels() {
		// i runs from 0 to 8 and sets only buttons[1] to buttons[9], so the level 1 button keeps
		// its layout state. For example, i = 2 reads "lvl3" and sets buttons[3], the level 4
		// button.
		for(int i=0;i<9;i++) {
			if(getStatus(i+1)) {
				buttons[i+1].setBackgroundResource(R.drawable.levelnormal);
				buttons[i+1].setClickable(true);
			} else {
				buttons[i+1].setBackgroundResource(R.drawable.levelunnormal);
				// Clearing clickable, not just swapping the background, stops the listener set in
				// buildUi from launching a locked level on touch.
				buttons[i+1].setClickable(false);
			}
		}
	}


	@Override

	protected void onStart() {

		super.onStart();
		// Reports the start of this screen to analytics and is paired with the stop call in
		// onStop.
		EasyTracker.getInstance(this).activityStart(this);

	}

	@Override

	protected void onStop() {

		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);

	}

	@Override
	protected void onResume() {
		// This runs on each resume rather than once in onCreate, so flags saved while LevelStarter
		// was in front take effect when the user comes back.
		checkLevels();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the ad views created in onCreate along with the activity.
		reqAd.destroyAds();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Eliminates color banding
		getWindow().setFormat(PixelFormat.RGBA_8888); 
	}

}
