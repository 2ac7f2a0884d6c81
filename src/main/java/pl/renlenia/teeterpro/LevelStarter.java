/*
 * Runs one game level. It sets up a full-screen cocos2d surface and starts a GameScene layer for
 * the level given in the "lvl" extra. It then polls that layer every 10 ms for a win. On a win it
 * stores "lvl<n>" as true in the "Levels" preferences and shows a dialog whose buttons go back,
 * restart, start the next level or open the store page. Which of the rate button, the next button
 * and the final message appear depends on the level number and on the stored "rate" flag.
 * buildDialogs must run before startWinCheck, and onDestroy stops the polling and keeps a close
 * counter.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class LevelStarter extends Activity {

	protected CCGLSurfaceView _glSurfaceView;
	private static final String PREFERENCES_NAME = "Levels";
	private RelativeLayout game;
	private CCScene scene;
	/**
	 * Layer of the current level. It is replaced when Next is pressed, and the polling Runnable
	 * reads this field on each tick, so it checks the newest layer.
	 */
	private GameScene layer;
	private Dialog winDialog;
	private ImageButton winNextBtn, winRateBtn;
	private SharedPreferences preferences;
	private TextView msgTxt;
	private Handler loop;
	private Runnable winCheck;
	/**
	 * Level being played. It comes from the intent extra and goes up by one on each Next press.
	 */
	private int level = 1;
	private boolean isTablet = false;
	private AdRequester reqAd;
	private Tracker tracker;

	/*
	 * Starting the game activity and its cocos2d scene
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker = EasyTracker.getInstance(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.gamescreen);
		preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
		// Built before startWinCheck runs, because the polling Runnable touches winDialog,
		// winNextBtn, winRateBtn and msgTxt on its first tick.
		buildDialogs();
		// Falls back to level 1 when the launching intent carries no "lvl" extra.
		level = getIntent().getIntExtra("lvl", 1);
		isTablet = isTabletDevice();
		_glSurfaceView = new CCGLSurfaceView(this);
		game = findViewById(R.id.gameLay);
		game.addView(_glSurfaceView);
		CCDirector.sharedDirector().attachInView(_glSurfaceView);
		// landscape orientation
		CCDirector.sharedDirector().setDeviceOrientation(2);
		CCDirector.sharedDirector().setDisplayFPS(false);
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
		scene = GameScene.scene();
		layer = new GameScene(level, isTablet);
		scene.addChild(layer);
		CCDirector.sharedDirector().runWithScene(scene);
		// Polling starts only once layer exists, because the Runnable calls layer.getWin() on its
		// first tick.
		startWinCheck();
		showMsg();
		reqAd = new AdRequester(game, this, false);
	}

	/*
	 * Method for creating Dialog after level complete
	 */
	private void buildDialogs() {
		winDialog = new Dialog(this, R.style.CustomDialogTheme);
		winDialog.setContentView(R.layout.windialog);
		winDialog.setCancelable(false);
		ImageButton winLevelBtn = winDialog.findViewById(R.id.winLevelBtn);
		winLevelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				winDialog.dismiss();
				// Removes the layer with cleanup, then finishes, which returns to the screen that
				// launched this activity.
				scene.removeChild(layer, true);
				finish();
			}
		});
		ImageButton winRestartBtn = winDialog.findViewById(R.id.winRestartBtn);
		winRestartBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				winDialog.dismiss();
				// Replays the same layer; level and scene are left unchanged.
				layer.restart();
			}
		});
		winNextBtn = winDialog.findViewById(R.id.winNextBtn);
		winNextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				winDialog.dismiss();
				// For example, winning level 20 and pressing Next builds a fresh scene for level
				// 21 and swaps it in with replaceScene.
				level += 1;
				scene = GameScene.scene();
				layer = new GameScene(level, isTablet);
				scene.addChild(layer);
				CCDirector.sharedDirector().replaceScene(scene);
				showMsg();
			}
		});
		winRateBtn = winDialog.findViewById(R.id.winRateBtn);
		winRateBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("Ui_Action",
						"Button_Press", "Rate_Button_Window", null).build());
				// Records the rating so later wins at levels 10–80 hide the rate button.
				setStatus();
				String url = "https://play.google.com/store/apps/details?id=pl.renlenia.teeterpro";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
		msgTxt = winDialog.findViewById(R.id.msg);
		// The extra message starts hidden and is shown only after a win at level 80.
		msgTxt.setVisibility(View.GONE);
	}

	/*
	 * Method invoking Handler with Runnable for detecting when player complete
	 * level
	 */
	private void startWinCheck() {
		loop = new Handler();
		winCheck = new Runnable() {

			@Override
			public void run() {

				// Each branch fires only while the layer reports a win. It saves "lvl"+level,
				// shows the dialog and clears the layer's win flag so the next tick does not show
				// the dialog again. This first branch covers levels 10 to 60 in steps of ten while
				// the game is unrated, e.g. level 30 shows Next and Rate.
				if (getStatus() != true && layer.getWin() == true
						&& (level == 10 || level == 20 || level == 30
						|| level == 40 || level == 50 || level == 60)) {
					setStatus(level);
					winDialog.show();
					layer.setWin(false);
					winNextBtn.setVisibility(View.VISIBLE);
					winRateBtn.setVisibility(View.VISIBLE);
					msgTxt.setVisibility(View.GONE);
				} else if (getStatus() != true && layer.getWin() == true
						&& (level == 80)) {
					setStatus(level);
					winDialog.show();
					layer.setWin(false);
					winNextBtn.setVisibility(View.GONE);
					winRateBtn.setVisibility(View.VISIBLE);
					msgTxt.setVisibility(View.VISIBLE);
				} else if (getStatus() == true && layer.getWin() == true
						&& (level == 10 || level == 20 || level == 30
						|| level == 40 || level == 50 || level == 60)) {
					setStatus(level);
					winDialog.show();
					layer.setWin(false);
					winNextBtn.setVisibility(View.VISIBLE);
					winRateBtn.setVisibility(View.GONE);
					msgTxt.setVisibility(View.GONE);
				} else if (getStatus() == true && layer.getWin() == true
						&& (level == 80)) {
					setStatus(level);
					winDialog.show();
					layer.setWin(false);
					winNextBtn.setVisibility(View.GONE);
					winRateBtn.setVisibility(View.GONE);
					msgTxt.setVisibility(View.VISIBLE);
				} else if (layer.getWin() == true
						&& (level != 10 || level != 20 || level != 30
								|| level != 40 || level != 50 || level != 60 || level != 70)) {
					setStatus(level);
					winDialog.show();
					layer.setWin(false);
					winNextBtn.setVisibility(View.VISIBLE);
					winRateBtn.setVisibility(View.GONE);
					msgTxt.setVisibility(View.GONE);
				}
				// Reschedules itself, so the check repeats every 10 ms until onDestroy removes it.
				loop.postDelayed(this, 10);
			}
		};
		loop.postDelayed(winCheck, 10);
	}

	/*
	 * Method for storing level's status inside SharedPreferences
	 */
	private void setStatus(int lvl) {
		SharedPreferences.Editor editor = preferences.edit();
		// The key is "lvl" plus the number, e.g. "lvl40"; the level screens read these keys to
		// unlock their buttons.
		editor.putBoolean("lvl" + lvl, true);
		editor.commit();
	}

	/*
	 * Method storing to SharedPreferences info about rating game
	 */
	private void setStatus() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("rate", true);
		editor.commit();
	}

	/*
	 * Method returning whether user has rated application
	 */
	private boolean getStatus() {
		return preferences.getBoolean("rate", false);
	}

	/*
	 * Method returning device type (phone or tablet)
	 */
	private boolean isTabletDevice() {
		// Returns false when no "tablet" flag is stored; the result is passed to each GameScene.
		return preferences.getBoolean("tablet", false);
	}

	/*
	 * Method making Toast with welcome message for new level
	 */
	private void showMsg() {
		Toast.makeText(getApplicationContext(), "Tap screen to play.",
				Toast.LENGTH_SHORT).show();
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
	public void onPause() {
		super.onPause();
		CCDirector.sharedDirector().onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		CCDirector.sharedDirector().onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
		// Removes the pending winCheck so the polling stops along with the director.
		loop.removeCallbacks(winCheck);
		// Counts closings in "count". It grows by one up to 8, and the close that finds 8 resets
		// it to 0 and calls reqAd.pause(); starting from 0, that happens on every ninth close.
		if (preferences.getInt("count", 0) > 7) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("count", 0);
			editor.commit();
			reqAd.pause();
		} else {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("count", preferences.getInt("count", 0) + 1);
			editor.commit();
		}
	}

	static {

		// Loads the native "gdx" library once, when the class is initialized, before any
		// LevelStarter method runs.
		System.loadLibrary("gdx");
	}
}
