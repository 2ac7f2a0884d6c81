/*
 * Shows a full-screen grid of ten buttons for levels 21 to 30, and each button starts LevelStarter
 * with its level number in the int extra "lvl". onCreate sets the window flags, creates the ad
 * holder, opens the shared "Levels" preferences and calls buildUi, which fills the buttons array
 * and attaches the listeners. On every resume, checkLevels reads the flags for levels 20 to 29 and
 * locks or unlocks all ten buttons. Analytics are started and stopped with the visible lifetime,
 * and ads are released in onDestroy.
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

public class LevelsThree extends Activity {
	
	/**
	 * Index 0 is the level 21 button and index 9 the level 30 button; checkLevels relies on
	 * buildUi having filled it.
	 */
	private Button buttons[];
	/**
	 * Shared with the other level screens, so a flag saved from any level is visible here.
	 */
	private static final String PREFERENCES_NAME = "Levels";
	private SharedPreferences preferences;
	private AdRequester reqAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, since Android rejects window feature requests
		// afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.levelsscreenthree);
		RelativeLayout lay = findViewById(R.id.screenThreeLay);
		// Kept so the ads can be destroyed in onDestroy.
		reqAd = new AdRequester(lay, this, true);
		preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
		buildUi();
	}

	private void buildUi() {
		buttons = new Button[10];
		ImageButton prevLevels = findViewById(R.id.threeBackBtn);
		prevLevels.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes this grid and returns to the screen below it.
				finish();
			}
		});
		buttons[0] = findViewById(R.id.lvl21Btn);
		
		buttons[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				Intent level21 = new Intent(LevelsThree.this, LevelStarter.class);
				// Puts 21 in the "lvl" extra; the nine buttons after it do the same for 22 to 30.
				level21.putExtra("lvl", 21);
				startActivity(level21);
			}
		});
		
		buttons[1] = findViewById(R.id.lvl22Btn);
		
		buttons[1].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level22 = new Intent(LevelsThree.this, LevelStarter.class);
				level22.putExtra("lvl", 22);
				startActivity(level22);
			}
		});
		
		buttons[2] = findViewById(R.id.lvl23Btn);
		
		buttons[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level23 = new Intent(LevelsThree.this, LevelStarter.class);
				level23.putExtra("lvl", 23);
				startActivity(level23);
			}
		});
		
		buttons[3] = findViewById(R.id.lvl24Btn);
		
		buttons[3].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level24 = new Intent(LevelsThree.this, LevelStarter.class);
				level24.putExtra("lvl", 24);
				startActivity(level24);
			}
		});
		
		buttons[4] = findViewById(R.id.lvl25Btn);
		
		buttons[4].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level25 = new Intent(LevelsThree.this, LevelStarter.class);
				level25.putExtra("lvl", 25);
				startActivity(level25);
			}
		});
		
		buttons[5] = findViewById(R.id.lvl26Btn);
		
		buttons[5].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level26 = new Intent(LevelsThree.this, LevelStarter.class);
				level26.putExtra("lvl", 26);
				startActivity(level26);
			}
		});
		
		buttons[6] = findViewById(R.id.lvl27Btn);
		
		buttons[6].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level27 = new Intent(LevelsThree.this, LevelStarter.class);
				level27.putExtra("lvl", 27);
				startActivity(level27);
			}
		});
		
		buttons[7] = findViewById(R.id.lvl28Btn);
		
		buttons[7].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level28 = new Intent(LevelsThree.this, LevelStarter.class);
				level28.putExtra("lvl", 28);
				startActivity(level28);
			}
		});
		
		buttons[8] = findViewById(R.id.lvl29Btn);
		
		buttons[8].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level29 = new Intent(LevelsThree.this, LevelStarter.class);
				level29.putExtra("lvl", 29);
				startActivity(level29);
			}
		});
		
		buttons[9] = findViewById(R.id.lvl30Btn);
		
		buttons[9].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level30 = new Intent(LevelsThree.this, LevelStarter.class);
				level30.putExtra("lvl", 30);
				startActivity(level30);
			}
		});
	}
	
	private boolean getStatus(int i) {
		// The key is "lvl" plus the number, so 24 reads "lvl24"; an absent key returns false,
		// which keeps the level locked.
		return preferences.getBoolean("lvl" + i, false);
	}
	
	// A level unlocks once the previous one is completed
	private void checkLevels() {
		// i runs from 20 to 29 and maps to buttons[i - 20]. For example, i = 20 reads "lvl20" and
		// sets buttons[0], the level 21 button, while i = 29 reads "lvl29" and gates level 30; the
		// first button of this group depends on level 20.
		for(int i=20;i<30;i++) {
			if(getStatus(i)) {
				buttons[i-20].setBackgroundResource(R.drawable.levelnormal);
				buttons[i-20].setClickable(true);
			} else {
				buttons[i-20].setBackgroundResource(R.drawable.levelunnormal);
				// Making the button non-clickable stops its listener from firing, so a locked
				// level cannot be started from here.
				buttons[i-20].setClickable(false);
			}
		}
	}


	 @Override

	    protected void onStart() {

	        super.onStart();
	        // Begins analytics tracking for this screen; it must stay paired with activityStop in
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
		// Runs on each resume, so a level finished in LevelStarter unlocks the following button as
		// soon as the grid is shown again.
		checkLevels();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ads that onCreate attached to the layout.
		reqAd.destroyAds();
	}

    @Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Eliminates color banding
		getWindow().setFormat(PixelFormat.RGBA_8888); 
	}
}
