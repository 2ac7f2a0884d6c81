/*
 * Shows a full-screen grid of ten buttons for levels 61 to 70, and each button opens LevelStarter
 * with its level number in the int extra "lvl". onCreate sets up the window, the ad holder and the
 * shared "Levels" preferences, and buildUi then fills the buttons array. Each onResume runs
 * checkLevels, which reads the flags of levels 60 to 69 and locks or unlocks all ten buttons, the
 * first one included. Analytics tracking is tied to onStart and onStop, and ads are released in
 * onDestroy.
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

public class LevelsSeven extends Activity {
	
	/**
	 * Index 0 is level 61 and index 9 is level 70; filled in buildUi before checkLevels uses it.
	 */
	private Button buttons[];
	/**
	 * The same file name is used by the other level screens, so completion flags are shared across
	 * them.
	 */
	private static final String PREFERENCES_NAME = "Levels";
	private SharedPreferences preferences;
	private AdRequester reqAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, since window features cannot be requested once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.levelsscreenseven);
		RelativeLayout lay = findViewById(R.id.screenSevenLay);
		// Held so onDestroy can release the ads.
		reqAd = new AdRequester(lay, this, true);
		preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
		buildUi();
	}

	private void buildUi() {
		buttons = new Button[10];
		ImageButton prevLevels = findViewById(R.id.sevenBackBtn);
		prevLevels.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Returns to the screen that started this one.
				finish();
			}
		});
		buttons[0] = findViewById(R.id.lvl61Btn);
		
		buttons[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				Intent level61 = new Intent(LevelsSeven.this, LevelStarter.class);
				// Sends 61 in the "lvl" extra; the other buttons follow the same pattern with 62
				// to 70.
				level61.putExtra("lvl", 61);
				startActivity(level61);
			}
		});
		
		buttons[1] = findViewById(R.id.lvl62Btn);
		
		buttons[1].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level62 = new Intent(LevelsSeven.this, LevelStarter.class);
				level62.putExtra("lvl", 62);
				startActivity(level62);
			}
		});
		
		buttons[2] = findViewById(R.id.lvl63Btn);
		
		buttons[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level63 = new Intent(LevelsSeven.this, LevelStarter.class);
				level63.putExtra("lvl", 63);
				startActivity(level63);
			}
		});
		
		buttons[3] = findViewById(R.id.lvl64Btn);
		
		buttons[3].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level64 = new Intent(LevelsSeven.this, LevelStarter.class);
				level64.putExtra("lvl", 64);
				startActivity(level64);
			}
		});
		
		buttons[4] = findViewById(R.id.lvl65Btn);
		
		buttons[4].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level65 = new Intent(LevelsSeven.this, LevelStarter.class);
				level65.putExtra("lvl", 65);
				startActivity(level65);
			}
		});
		
		buttons[5] = findViewById(R.id.lvl66Btn);
		
		buttons[5].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level66 = new Intent(LevelsSeven.this, LevelStarter.class);
				level66.putExtra("lvl", 66);
				startActivity(level66);
			}
		});
		
		buttons[6] = findViewById(R.id.lvl67Btn);
		
		buttons[6].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level67 = new Intent(LevelsSeven.this, LevelStarter.class);
				level67.putExtra("lvl", 67);
				startActivity(level67);
			}
		});
		
		buttons[7] = findViewById(R.id.lvl68Btn);
		
		buttons[7].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level68 = new Intent(LevelsSeven.this, LevelStarter.class);
				level68.putExtra("lvl", 68);
				startActivity(level68);
			}
		});
		
		buttons[8] = findViewById(R.id.lvl69Btn);
		
		buttons[8].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level69 = new Intent(LevelsSeven.this, LevelStarter.class);
				level69.putExtra("lvl", 69);
				startActivity(level69);
			}
		});
		
		buttons[9] = findViewById(R.id.lvl70Btn);
		
		buttons[9].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level70 = new Intent(LevelsSeven.this, LevelStarter.class);
				level70.putExtra("lvl", 70);
				startActivity(level70);
			}
		});
	}
	
	private boolean getStatus(int i) {
		// Builds the key as "lvl" plus the number, so 65 reads "lvl65"; a missing key counts as
		// not completed.
		return preferences.getBoolean("lvl" + i, false);
	}
	
	// A level unlocks once the previous one is completed
	private void checkLevels() {
		// i runs from 60 to 69 and maps to buttons[i - 60]. For example, i = 60 reads "lvl60" and
		// sets buttons[0], the level 61 button, so even the first level here waits on the last
		// level of the previous group, and i = 69 gates level 70.
		for(int i=60;i<70;i++) {
			if(getStatus(i)) {
				buttons[i-60].setBackgroundResource(R.drawable.levelnormal);
				buttons[i-60].setClickable(true);
			} else {
				buttons[i-60].setBackgroundResource(R.drawable.levelunnormal);
				// A non-clickable button ignores touches, so its listener cannot start a locked
				// level.
				buttons[i-60].setClickable(false);
			}
		}
	}


	 @Override

	    protected void onStart() {

	        super.onStart();
	        // Starts the analytics session for this screen; it must stay paired with activityStop
	        // in onStop.
	        EasyTracker.getInstance(this).activityStart(this);

	    }

	    @Override

	    protected void onStop() {

	        super.onStop();
	        EasyTracker.getInstance(this).activityStop(this);

	    }

	@Override
	protected void onResume() {
		// Re-read on every resume, so a level completed in LevelStarter unlocks the next button as
		// soon as this screen returns.
		checkLevels();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ads placed into the layout in onCreate.
		reqAd.destroyAds();
	}

    @Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Eliminates color banding
		getWindow().setFormat(PixelFormat.RGBA_8888); 
	}
}
