/*
 * Main menu screen. Play opens the pack menu, rate and promo open the store page, and three
 * settings toggles read and flip booleans in the "Levels" preferences. Each toggle key defaults to
 * true, and its image is redrawn from the stored value after every flip, so the button mirrors
 * what is stored. onCreate also records for the game screen whether the device counts as a tablet.
 */
package pl.renlenia.teeterpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.renlenia.teeterpro.R;

/**
 * Main menu: play, rate, privacy policy, exit, and the settings that show the sound, full-screen
 * and vibrate toggles. Settings are stored in the shared "Levels" preferences.
 */
public class TeeterPro extends Activity {
	/**
	 * LevelStarter reads the tablet flag from this file, and the tests read the level, rate and
	 * count keys from it.
	 */
	private static final String PREFERENCES_NAME = "Levels";
	ImageButton mSoundButton;
	ImageButton mFullscreenButton;
	ImageButton mVibrateBtn;
	private SharedPreferences preferences;
	private Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		unbinder = ButterKnife.bind(this);
		preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
		// LevelStarter.isTabletDevice() reads this flag for the tilt axes.
		preferences.edit().putBoolean("tablet",
				getResources().getConfiguration().smallestScreenWidthDp >= 600).commit();
		// Each toggle is drawn from its stored value. On a first start no key is set, so all three
		// show their on image.
		showSetting("sound", mSoundButton, R.drawable.sound_on, R.drawable.sound_off);
		showSetting("fullscreen", mFullscreenButton, R.drawable.fullscreen_on, R.drawable.fullscreen_off);
		showSetting("vibrate", mVibrateBtn, R.drawable.vibrate_on, R.drawable.vibrate_off);
	}

	public void onSoundClick(View view) {
		flipSetting("sound", mSoundButton, R.drawable.sound_on, R.drawable.sound_off);
	}

	public void onFullScreenClick(View view) {
		flipSetting("fullscreen", mFullscreenButton, R.drawable.fullscreen_on, R.drawable.fullscreen_off);
	}

	public void onVibrateClick(View view) {
		flipSetting("vibrate", mVibrateBtn, R.drawable.vibrate_on, R.drawable.vibrate_off);
	}

	public void onSettingsClick(View view) {
		// The sound button's current state decides the state of all three, so they show and hide
		// together.
		int visibility = mSoundButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
		mSoundButton.setVisibility(visibility);
		mFullscreenButton.setVisibility(visibility);
		mVibrateBtn.setVisibility(visibility);
	}

	public void onPrivacyPolicyClick() {
		openPage(R.string.privacy_policy_url);
	}

	public void onPlayClick() {
		startActivity(new Intent(this, MainScreen.class));
	}

	public void onRateClick() {
		// This is stored before leaving for the store. Once it is true, the win dialog on tenth
		// levels stops offering rate.
		preferences.edit().putBoolean("rate", true).commit();
		openPage(R.string.store_url);
	}

	public void onExitClick() {
		finish();
	}

	public void onPromoClick() {
		openPage(R.string.store_url);
	}

	private void flipSetting(String key, ImageButton button, int onImage, int offImage) {
		// A missing key counts as true, so the first flip stores false. For example, unset sound
		// reads as true, false is written, and the off image is drawn. commit writes
		// synchronously, so a menu created right afterwards sees the new value.
		preferences.edit().putBoolean(key, !preferences.getBoolean(key, true)).commit();
		showSetting(key, button, onImage, offImage);
	}

	private void showSetting(String key, ImageButton button, int onImage, int offImage) {
		button.setImageResource(preferences.getBoolean(key, true) ? onImage : offImage);
	}

	private void openPage(int address) {
		// The string resource is parsed as a URI and handed to whichever app handles ACTION_VIEW
		// for it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(address))));
	}

	@Override
	protected void onDestroy() {
		unbinder.unbind();
		super.onDestroy();
	}
}
