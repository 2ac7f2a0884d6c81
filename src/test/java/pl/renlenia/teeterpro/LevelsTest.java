/*
 * Robolectric tests of the level-select screens. A level button is clickable only after the level
 * before it is saved as won in "Levels", and a clickable button starts LevelStarter with its
 * number in "lvl". Robolectric gives each test a fresh application, so those flags start unset.
 */
package pl.renlenia.teeterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("Levels", 0);

	/**
	 * getIntExtra falls back to 0 here, so a missing extra fails the level check instead of
	 * passing it.
	 */
	private static void assertStartsLevel(Activity screen, int buttonId, int level) {
		screen.findViewById(buttonId).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(LevelStarter.class.getName(), started.getComponent().getClassName());
		assertEquals(level, started.getIntExtra("lvl", 0));
	}

	@Test
	public void levelsOneUnlocksTheLevelAfterAWonOne() {
		ActivityController<LevelsOne> controller = Robolectric.buildActivity(LevelsOne.class).setup();
		LevelsOne screen = controller.get();
		// With no flags set, only level 1 is open, and every other level waits on the one before
		// it.
		assertTrue(screen.findViewById(R.id.lvl1Btn).isClickable());
		assertFalse(screen.findViewById(R.id.lvl2Btn).isClickable());
		assertFalse(screen.findViewById(R.id.lvl10Btn).isClickable());

		prefs.edit().putBoolean("lvl1", true).commit();
		// Pausing and then resuming makes the screen read the flags again. lvl1 now opens level 2,
		// while level 3 stays locked because lvl2 is unset.
		controller.pause().resume();
		assertTrue(screen.findViewById(R.id.lvl2Btn).isClickable());
		assertFalse(screen.findViewById(R.id.lvl3Btn).isClickable());
		assertStartsLevel(screen, R.id.lvl2Btn, 2);
	}

	@Test
	public void laterScreensUnlockFromThePreviousPacksLastLevel() {
		// A pack's first level depends on the previous pack's last level, so "lvl10" opens level
		// 11 on LevelsTwo.
		prefs.edit().putBoolean("lvl10", true).commit();
		LevelsTwo screen = Robolectric.buildActivity(LevelsTwo.class).setup().get();
		assertTrue(screen.findViewById(R.id.lvl11Btn).isClickable());
		assertFalse(screen.findViewById(R.id.lvl12Btn).isClickable());
	}

	@Test
	public void levelsEightButtonsRunThroughItsListeners() {
		prefs.edit().putBoolean("lvl70", true).commit();
		LevelsEight screen = Robolectric.buildActivity(LevelsEight.class).setup().get();
		assertTrue(screen.findViewById(R.id.lvl71Btn).isClickable());
		assertFalse(screen.findViewById(R.id.lvl72Btn).isClickable());
		// Level 71's button must start LevelStarter with 71, the number that Level71ClickListener
		// passes on.
		assertStartsLevel(screen, R.id.lvl71Btn, 71);

		screen.findViewById(R.id.sevenBackBtn).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backFinishesTheScreen() {
		LevelsOne screen = Robolectric.buildActivity(LevelsOne.class).setup().get();
		screen.findViewById(R.id.oneBackBtn).performClick();
		assertTrue(screen.isFinishing());
	}
}
