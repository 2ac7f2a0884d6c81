/*
 * Shows a full-screen grid of ten buttons for levels 51 to 60, and each button launches
 * LevelStarter with its number in the int extra "lvl". onCreate configures the window, attaches
 * the ad holder, opens the shared "Levels" preferences and calls buildUi to wire the buttons.
 * checkLevels runs on every resume, reads the flags for levels 50 to 59 and locks or unlocks each
 * of the ten buttons. Analytics start and stop follow the visible lifetime, and ads are freed on
 * destroy.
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

public class LevelsSix extends Activity {
	
	/**
	 * Index 0 holds the level 51 button and index 9 the level 60 button; buildUi fills it before
	 * checkLevels runs.
	 */
	private Button buttons[];
	/**
	 * The file name matches the other level screens, so all of them read the same completion
	 * flags.
	 */
	private static final String PREFERENCES_NAME = "Levels";
	private SharedPreferences preferences;	
	private AdRequester reqAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android refuses feature requests after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.levelsscreensix);
		RelativeLayout lay = findViewById(R.id.screenSixLay);
		// Stored so onDestroy can destroy the ads it manages.
		reqAd = new AdRequester(lay, this, true);
		preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
		buildUi();
	}
	
	private void buildUi() {
		buttons = new Button[10];
		ImageButton prevLevels = findViewById(R.id.sixBackBtn);
		prevLevels.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing goes back to the screen that started this one.
				finish();
			}
		});
		buttons[0] = findViewById(R.id.lvl51Btn);
		
		buttons[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				Intent level51 = new Intent(LevelsSix.this, LevelStarter.class);
				// Sends 51 as the "lvl" extra; each following button repeats this with the next
				// number, up to 60.
				level51.putExtra("lvl", 51);
				startActivity(level51);
			}
		});
		
		buttons[1] = findViewById(R.id.lvl52Btn);
		
		buttons[1].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level52 = new Intent(LevelsSix.this, LevelStarter.class);
				level52.putExtra("lvl", 52);
				startActivity(level52);
			}
		});
		
		buttons[2] = findViewById(R.id.lvl53Btn);
		
		buttons[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level53 = new Intent(LevelsSix.this, LevelStarter.class);
				level53.putExtra("lvl", 53);
				startActivity(level53);
			}
		});
		
		buttons[3] = findViewById(R.id.lvl54Btn);
		
		buttons[3].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level54 = new Intent(LevelsSix.this, LevelStarter.class);
				level54.putExtra("lvl", 54);
				startActivity(level54);
			}
		});
		
		buttons[4] = findViewById(R.id.lvl55Btn);
		
		buttons[4].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level55 = new Intent(LevelsSix.this, LevelStarter.class);
				level55.putExtra("lvl", 55);
				startActivity(level55);
			}
		});
		
		buttons[5] = findViewById(R.id.lvl56Btn);
		
		buttons[5].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level56 = new Intent(LevelsSix.this, LevelStarter.class);
				level56.putExtra("lvl", 56);
				startActivity(level56);
			}
		});
		
		buttons[6] = findViewById(R.id.lvl57Btn);
		
		buttons[6].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level57 = new Intent(LevelsSix.this, LevelStarter.class);
				level57.putExtra("lvl", 57);
				startActivity(level57);
			}
		});
		
		buttons[7] = findViewById(R.id.lvl58Btn);
		
		buttons[7].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level58 = new Intent(LevelsSix.this, LevelStarter.class);
				level58.putExtra("lvl", 58);
				startActivity(level58);
			}
		});
		
		buttons[8] = findViewById(R.id.lvl59Btn);
		
		buttons[8].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level59 = new Intent(LevelsSix.this, LevelStarter.class);
				level59.putExtra("lvl", 59);
				startActivity(level59);
			}
		});
		
		buttons[9] = findViewById(R.id.lvl60Btn);
		
		buttons[9].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent level60 = new Intent(LevelsSix.this, LevelStarter.class);
				level60.putExtra("lvl", 60);
				startActivity(level60);
			}
		});
	}
	
	private boolean getStatus(int i) {
		// Reads "lvl" plus the number, so 57 reads "lvl57"; if the key was never written, the
		// result is false and the level counts as not done.
		return preferences.getBoolean("lvl" + i, false);
	}
	
	// A level unlocks once the previous one is completed
	private void checkLevels() {
		// i runs from 50 to 59 and maps to buttons[i - 50]. For example, i = 50 reads "lvl50" and
		// sets buttons[0], the level 51 button, and i = 59 reads "lvl59" and sets the level 60
		// button; no button here stays open without a flag.
		for(int i=50;i<60;i++) {
			if(getStatus(i)) {
				buttons[i-50].setBackgroundResource(R.drawable.levelnormal);
				buttons[i-50].setClickable(true);
			} else {
				buttons[i-50].setBackgroundResource(R.drawable.levelunnormal);
				// Turning clickable off keeps the listener from reacting to touches on a locked
				// button.
				buttons[i-50].setClickable(false);
			}
		}
	}


	 @Override

	    protected void onStart() {

	        super.onStart();
	        // Starts analytics tracking for this screen; it must be paired with the stop call in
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
		// Refreshes the button states on every return to the foreground, so flags stored while
		// another activity was in front are picked up.
		checkLevels();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the ad views once the activity is gone.
		reqAd.destroyAds();
	}

    @Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Eliminates color banding
		getWindow().setFormat(PixelFormat.RGBA_8888); 
	}
}
