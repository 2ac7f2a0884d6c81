/*
 * Shows a full-screen, title-less menu of ten buttons that start LevelStarter for levels 11 to 20,
 * passing the chosen number in the "lvl" extra. onCreate loads the layout, creates an AdRequester
 * on the root layout, opens the private "Levels" preferences and wires the buttons. Each onResume
 * then reads boolean flags from those preferences to lock or unlock each button. onStart and
 * onStop report the screen to EasyTracker, and onDestroy releases the ad.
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

public class LevelsTwo extends Activity 
{
	/**
	 * Opened in onCreate before onResume runs, so checkLevels can read it from the first resume
	 * on.
	 */
	private SharedPreferences preferences;
	private static final String PREFERENCES_NAME = "Levels";
	/**
	 * Index k holds the button for level 11 + k; checkLevels relies on this order.
	 */
	private Button[] buttons;
	// reklama
	private AdRequester reqAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		// Must come before setContentView, or Android throws when the feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		// pelny ekran
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.levelsscreentwo);
		
		// tworzymy reklame
		RelativeLayout lay = findViewById(R.id.screenTwoLay);
		// Kept in a field so onDestroy can call destroyAds on the same instance.
		reqAd = new AdRequester(lay, this, true);
		// wczytujemy preferencje
		preferences = getSharedPreferences(PREFERENCES_NAME,MODE_PRIVATE);
		// Runs after setContentView because findViewById needs the inflated layout, and before
		// onResume so the array is filled when checkLevels indexes it.
		buildUi();
	}	
	/**
	 * Budowanie ui
	 */
	private void buildUi()
	{
		buttons = new Button[10];
		ImageButton prevLevels = findViewById(R.id.twoBackBtn);
		prevLevels.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
		// Each of the ten blocks below differs only in its view id, array slot and level number;
		// keep all three in step when adding or moving a level.
		buttons[0] = findViewById(R.id.lvl11Btn);
		buttons[0].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level11 = new Intent(LevelsTwo.this,LevelStarter.class);
				// LevelStarter receives the level as an int under the key "lvl", here 11.
				level11.putExtra("lvl", 11);
				startActivity(level11);								
			}
		});
		buttons[1] = findViewById(R.id.lvl12Btn);
		buttons[1].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level12 = new Intent(LevelsTwo.this,LevelStarter.class);
				level12.putExtra("lvl", 12);
				startActivity(level12);								
			}
		});
		
		buttons[2] = findViewById(R.id.lvl13Btn);
		buttons[2].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level13 = new Intent(LevelsTwo.this,LevelStarter.class);
				level13.putExtra("lvl", 13);
				startActivity(level13);								
			}
		});
		
		buttons[3] = findViewById(R.id.lvl14Btn);
		buttons[3].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level14 = new Intent(LevelsTwo.this,LevelStarter.class);
				level14.putExtra("lvl", 14);
				startActivity(level14);								
			}
		});
		
		buttons[4] = findViewById(R.id.lvl15Btn);
		buttons[4].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level15 = new Intent(LevelsTwo.this,LevelStarter.class);
				level15.putExtra("lvl", 15);
				startActivity(level15);								
			}
		});
		
		buttons[5] = findViewById(R.id.lvl16Btn);
		buttons[5].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level16 = new Intent(LevelsTwo.this,LevelStarter.class);
				level16.putExtra("lvl", 16);
				startActivity(level16);								
			}
		});
		
		buttons[6] = findViewById(R.id.lvl17Btn);
		buttons[6].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level17 = new Intent(LevelsTwo.this,LevelStarter.class);
				level17.putExtra("lvl", 17);
				startActivity(level17);								
			}
		});
		
		buttons[7] = findViewById(R.id.lvl18Btn);
		buttons[7].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level18 = new Intent(LevelsTwo.this,LevelStarter.class);
				level18.putExtra("lvl", 18);
				startActivity(level18);								
			}
		});
		
		buttons[8] = findViewById(R.id.lvl19Btn);
		buttons[8].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level19 = new Intent(LevelsTwo.this,LevelStarter.class);
				level19.putExtra("lvl", 19);
				startActivity(level19);								
			}
		});
		
		buttons[9] = findViewById(R.id.lvl20Btn);
		buttons[9].setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent level20 = new Intent(LevelsTwo.this,LevelStarter.class);
				level20.putExtra("lvl", 20);
				startActivity(level20);								
			}
		});
	}
	/**
	 * Metoda zwraca status poziomu czy jest on dostepny
	 */
	private boolean getStatus(int nrLvl)
	{
		// Builds the key from the number, e.g. 12 gives "lvl12"; a key never written reads as
		// false, so levels start locked.
		return preferences.getBoolean("lvl"+nrLvl, false);
	}
	/**
	 * Sprawdzanie poziomow
	 */
	private void checkLevels()
	{
		// Loops i from 10 to 19 and uses buttons[i - 10], so the button for level 11 (index 0)
		// follows key "lvl10" and the button for level 20 follows "lvl19".
		for(int i=10;i<20;i++)
		if(getStatus(i))
		{
			// jezeli true to poziom dostepny
			buttons[i-10].setBackgroundResource(R.drawable.levelnormal);	
			// Clickable again, so its listener from buildUi fires.
			buttons[i-10].setClickable(true);
		} else
		{
			// poziom nie dostepny
			buttons[i-10].setBackgroundResource(R.drawable.levelunnormal);
			// Unclickable, so the listener is kept but taps do not start the level.
			buttons[i-10].setClickable(false);
		}
	}
	@Override
	protected void onStart() 
	{
		super.onStart();
		// analytics
		EasyTracker.getInstance(this).activityStart(this);
	}	
	@Override
	protected void onStop() 
	{
		super.onStop();
		// analytics
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	protected void onResume()
	{
		// Runs on every resume, so flags written while another screen was in front show up on
		// return.
		checkLevels();
		super.onResume();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// niszczymy reklame
		reqAd.destroyAds();
	}
	@Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Asks for a 32-bit RGBA window surface once the window exists.
        this.getWindow().setFormat(PixelFormat.RGBA_8888);
    }
}
