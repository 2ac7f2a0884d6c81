/*
 * Robolectric tests of the main menu and the pack menu. They cover launching through the manifest,
 * the persisted settings toggles, the settings show and hide button, the rate button, and which
 * pack buttons open a screen. Every click goes through click(), and images are compared by the
 * drawable resource they were created from.
 */
package pl.renlenia.teeterpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.renlenia.teeterpro.LevelsEight;
import pl.renlenia.teeterpro.R;
import pl.renlenia.teeterpro.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("Levels", 0);

	/** A click as a finger gives it; the bindings let one through per main-looper turn. */
	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int image(Activity screen, int id) {
		// Returns the resource id that the button's current drawable was loaded from, so the on
		// and off images compare as plain ids.
		return shadowOf(((ImageButton) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launcherOpensTheMainMenuAndPlayOpensThePacks() throws Exception {
		// The launcher is resolved from the manifest's MAIN/LAUNCHER entry, so this check fails if
		// another activity takes that role.
		Activity menu = StartApp.launch();
		assertTrue(menu instanceof TeeterPro);
		// The test screen's smallest width is below 600 dp, so onCreate stored false. The default
		// of true would show up here if nothing had been written.
		assertFalse(prefs.getBoolean("tablet", true));
		click(menu, R.id.playBtn);
		assertEquals(MainScreen.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aToggleFlipsItsSettingAndANewStartShowsIt() {
		TeeterPro menu = Robolectric.buildActivity(TeeterPro.class).setup().get();
		// With no stored key the toggle reads as true and shows its on image.
		assertEquals(R.drawable.sound_on, image(menu, R.id.soundBtn));
		click(menu, R.id.soundBtn);
		// One click flips true to false and redraws the button. Vibrate is untouched and keeps its
		// on image.
		assertFalse(prefs.getBoolean("sound", true));
		assertEquals(R.drawable.sound_off, image(menu, R.id.soundBtn));
		assertEquals(R.drawable.vibrate_on, image(menu, R.id.vibrateBtn));

		// A second menu reads the stored false, so the setting survives a new start.
		TeeterPro again = Robolectric.buildActivity(TeeterPro.class).setup().get();
		assertEquals(R.drawable.sound_off, image(again, R.id.soundBtn));
	}

	@Test
	public void settingsShowsAndHidesTheToggles() {
		TeeterPro menu = Robolectric.buildActivity(TeeterPro.class).setup().get();
		// The toggles start hidden, and each settings click changes all three together.
		assertEquals(View.GONE, menu.findViewById(R.id.fullscreenBtn).getVisibility());
		click(menu, R.id.settingsBtn);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.fullscreenBtn).getVisibility());
		click(menu, R.id.settingsBtn);
		assertEquals(View.GONE, menu.findViewById(R.id.vibrateBtn).getVisibility());
	}

	@Test
	public void rateRecordsAndOpensTheStorePage() {
		TeeterPro menu = Robolectric.buildActivity(TeeterPro.class).setup().get();
		click(menu, R.id.rateBtn);
		assertTrue(prefs.getBoolean("rate", false));
		Intent page = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The page opened is the store_url string itself, carried as the data of an ACTION_VIEW
		// intent.
		assertEquals(menu.getString(R.string.store_url), page.getDataString());
	}

	@Test
	public void packsOpenTheirLevelScreensUpToEighty() {
		MainScreen packs = Robolectric.buildActivity(MainScreen.class).setup().get();
		click(packs, R.id.eightTenBtn);
		assertEquals(LevelsEight.class.getName(),
				shadowOf(packs).getNextStartedActivity().getComponent().getClassName());

		// Pack nine is disabled, and clicking it anyway starts no activity.
		assertFalse(packs.findViewById(R.id.nineTenBtn).isEnabled());
		click(packs, R.id.nineTenBtn);
		assertNull(shadowOf(packs).getNextStartedActivity());

		// Back on the pack menu finishes it.
		click(packs, R.id.mainBackButton);
		assertTrue(packs.isFinishing());
	}
}
