/*
 * Level-select screen with ten level buttons (lvl71Btn to lvl80Btn) and a back button, each wired
 * to its own click listener. onCreate inflates the layout, builds the ScreenLayoutHelper, opens
 * the "Levels" preferences and wires the buttons. Every onResume then restyles and enables each
 * button from those preferences, and the helper is paused, resumed and released along with the
 * activity.
 */
package pl.renlenia.teeterpro;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

public class LevelsEight extends BaseScreenActivity{

	private Button[] buttons;
	private SharedPreferences prefs;
	private ScreenLayoutHelper layoutHelper;
	
	/**
	 * A missing key reads as false, so a level counts as unlocked only once "lvl" plus its number
	 * has been stored as true.
	 */
	private boolean isLevelUnlocked(int levelNo){ return prefs.getBoolean("lvl"+levelNo, false); }
	
	private void setUpButtons()
	{
		// Slot order matters because refreshLevelButtons addresses buttons by index: slot 0 holds
		// lvl71Btn and slot 9 holds lvl80Btn.
		buttons = new Button[10];
		findViewById(R.id.sevenBackBtn).setOnClickListener(new BackButtonListener(this));
		buttons[0]=findViewById(R.id.lvl71Btn); 
		buttons[0].setOnClickListener(new Level71ClickListener(this));
		buttons[1]=findViewById(R.id.lvl72Btn); 
		buttons[1].setOnClickListener(new Level72ClickListener(this));
		buttons[2]=findViewById(R.id.lvl73Btn); 
		buttons[2].setOnClickListener(new Level73ClickListener(this));
		buttons[3]=findViewById(R.id.lvl74Btn); 
		buttons[3].setOnClickListener(new Level74ClickListener(this));
		buttons[4]=findViewById(R.id.lvl75Btn); 
		buttons[4].setOnClickListener(new Level75ClickListener(this));
		buttons[5]=findViewById(R.id.lvl76Btn); 
		buttons[5].setOnClickListener(new Level76ClickListener(this));
		buttons[6]=findViewById(R.id.lvl77Btn); 
		buttons[6].setOnClickListener(new Level77ClickListener(this));
		buttons[7]=findViewById(R.id.lvl78Btn); 
		buttons[7].setOnClickListener(new Level78ClickListener(this));
		buttons[8]=findViewById(R.id.lvl79Btn); 
		buttons[8].setOnClickListener(new Level79ClickListener(this));
		buttons[9]=findViewById(R.id.lvl80Btn); 
		buttons[9].setOnClickListener(new Level80ClickListener(this));		
	}
	
	private void refreshLevelButtons()
	{
		// Key i maps to slot i-70. For i=75, buttons[5] (lvl76Btn) reads "lvl75". Locked buttons
		// get levelunnormal and stop taking clicks.
		for(int i=70; i<80; i++){
			if(!isLevelUnlocked(i)){
				buttons[i-70].setBackgroundResource(R.drawable.levelunnormal);
				buttons[i-70].setClickable(false);
			}else{
				buttons[i-70].setBackgroundResource(R.drawable.levelnormal);
				buttons[i-70].setClickable(true);
			}
		}
	}

	@Override
	protected String getScreenName() { return "Levels Eight Screen"; }

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		getWindow().setFormat(PixelFormat.RGBA_8888);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levelsscreeneight);
		
		RelativeLayout layout = findViewById(R.id.screenEightLay);
		layoutHelper = new ScreenLayoutHelper(layout, this, true, false);
		
		prefs = getSharedPreferences("Levels", MODE_PRIVATE);
		
		setUpButtons();
	}
	
	@Override
	protected void onDestroy() {
		layoutHelper.release();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		layoutHelper.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// Refreshing before the helper resumes lets flags written while another screen was in
		// front show on return. The buttons exist here because onCreate always runs before
		// onResume.
		refreshLevelButtons();
		layoutHelper.resume();
		super.onResume();
	}
}
