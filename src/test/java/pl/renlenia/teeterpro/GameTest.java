/*
 * Robolectric tests that drive LevelStarter as a player would. A shadow accelerometer tilts the
 * board, a tap goes to the GL surface, and play() advances main-looper time so the game runs.
 * Results are read from the win dialog, from the "Levels" preferences, and through reflection from
 * the private layer scene and its ball body. The last test parses level XML directly with
 * DataHandler.
 */
package pl.renlenia.teeterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.io.StringReader;
import java.time.Duration;
import java.util.Arrays;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("Levels", 0);
	private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	/**
	 * The accelerometer is added to the shadow sensor manager in device(), before any test starts
	 * a game.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void device() {
		shadowOf(sensors).addSensor(accelerometer);
	}

	private static ActivityController<LevelStarter> start(Intent intent) {
		return Robolectric.buildActivity(LevelStarter.class, intent).setup();
	}

	/**
	 * Builds the same intent a level button does: LevelStarter with the level number in the "lvl"
	 * extra.
	 */
	private ActivityController<LevelStarter> start(int level) {
		return start(new Intent(app, LevelStarter.class).putExtra("lvl", level));
	}

	/** The phone's accelerometer; on a phone the game's x follows accelY and its y follows -accelX. */
	private void tilt(float accelX, float accelY) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { accelX, accelY, 9f })
				.setTimestamp(1).build());
	}

	private static void tap(LevelStarter game) {
		// Sends a single ACTION_DOWN at (300, 200) with no matching up event. The tests tap once
		// after tilting and before advancing time.
		game._glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
	}

	private static void play(long millis) {
		// Advances the main looper's clock by millis and runs every posted or delayed task that
		// falls due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static GameScene layer(LevelStarter game) {
		return ReflectionHelpers.getField(game, "layer");
	}

	private static Dialog winAt(LevelStarter game) {
		// Forces the win flag on the scene instead of rolling the ball there. 20 ms of looper time
		// lets the dialog appear, and the latest dialog is returned.
		layer(game).setWin(true);
		play(20);
		return ShadowDialog.getLatestDialog();
	}

	private static int shown(Dialog dialog, int id) {
		return dialog.findViewById(id).getVisibility();
	}

	@Test
	public void playsLevelOneIntoTheGoodHole() {
		LevelsOne levels = Robolectric.buildActivity(LevelsOne.class).setup().get();
		levels.findViewById(R.id.lvl1Btn).performClick();
		// The intent comes from the level button itself, so the game starts exactly as the level
		// screen would start it.
		LevelStarter game = start(shadowOf(levels).getNextStartedActivity()).get();
		// On a phone the game's x follows accelY, so accelY = 3 tilts toward positive x, away from
		// the ball's start at x = -400.
		tilt(0, 3);
		tap(game);
		play(5000);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, shown(dialog, R.id.winNextBtn));
		// The win is saved as "lvl1", which LevelsTest shows unlocking level 2 on the level
		// screen.
		assertTrue(prefs.getBoolean("lvl1", false));
	}

	@Test
	public void badHolePutsTheBallBackAtItsStartStill() {
		LevelStarter game = start(1).get();
		Body ball = ReflectionHelpers.getField(layer(game), "ballBody");
		// accelX = -3 gives a game y of +3, because y follows -accelX. So 300 ms later the ball
		// has risen above y = 0 and is still dynamic.
		tilt(-3, 0);
		tap(game);
		play(300);
		assertEquals(BodyDef.BodyType.DynamicBody, ball.getType());
		assertTrue(ball.getPosition().y > 0);

		// After the bad hole the ball is made static and put back at its start, x = -400 / 32 =
		// -12.5 and y = 0, and no win is recorded.
		play(3000);
		assertEquals(BodyDef.BodyType.StaticBody, ball.getType());
		assertEquals(-400 / 32f, ball.getPosition().x, 1e-4);
		assertEquals(0, ball.getPosition().y, 1e-4);
		assertFalse(prefs.getBoolean("lvl1", false));
	}

	@Test
	public void nextLoadsTheNextLevel() throws Exception {
		LevelStarter game = start(1).get();
		GameScene first = layer(game);
		winAt(game).findViewById(R.id.winNextBtn).performClick();

		// Next swaps in a new GameScene rather than reusing the old one.
		GameScene next = layer(game);
		assertNotSame(first, next);
		// The loaded scene's item names and x values must equal a fresh parse of the asset
		// levels/lvl2.xml.
		ParserData lvl2 = parse(new InputSource(app.getAssets().open("levels/lvl2.xml")));
		ParserData loaded = ReflectionHelpers.getField(next, "data");
		assertEquals(lvl2.getItem(), loaded.getItem());
		assertEquals(lvl2.getxPoint(), loaded.getxPoint());
	}

	@Test
	public void lastLevelShowsTheMessageAndNoNext() {
		// 80 is the last level: its win dialog shows the message and hides next, and "lvl80" is
		// still saved.
		Dialog dialog = winAt(start(80).get());
		assertEquals(View.VISIBLE, shown(dialog, R.id.msg));
		assertEquals(View.GONE, shown(dialog, R.id.winNextBtn));
		assertTrue(prefs.getBoolean("lvl80", false));
	}

	@Test
	public void rateShowsOnATenthLevelUntilTheGameIsRated() {
		// Level 10 ends a pack, so its win dialog offers rate while "rate" is unset.
		LevelStarter game = start(10).get();
		Dialog dialog = winAt(game);
		assertEquals(View.VISIBLE, shown(dialog, R.id.winRateBtn));
		assertEquals(View.GONE, shown(dialog, R.id.msg));

		dialog.findViewById(R.id.winRateBtn).performClick();
		assertTrue(prefs.getBoolean("rate", false));
		assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());

		// Restarting and winning again shows the dialog without the rate button, because "rate" is
		// now true.
		dialog.findViewById(R.id.winRestartBtn).performClick();
		assertEquals(View.GONE, shown(winAt(game), R.id.winRateBtn));
	}

	@Test
	public void everyNinthCloseResetsTheCount() {
		// Each close of the game raises "count": 7 becomes 8, and the close that would make it 9
		// stores 0 instead.
		prefs.edit().putInt("count", 7).commit();
		start(1).destroy();
		assertEquals(8, prefs.getInt("count", -1));
		start(1).destroy();
		assertEquals(0, prefs.getInt("count", -1));
	}

	private static ParserData parse(InputSource source) throws Exception {
		// A plain SAX reader feeds DataHandler, and getData returns the lists filled during the
		// parse.
		XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
		DataHandler handler = new DataHandler();
		reader.setContentHandler(handler);
		reader.parse(source);
		return handler.getData();
	}

	@Test
	public void dataHandlerKeepsTheFourListsParallel() throws Exception {
		// The note element is skipped. The first item has no rotation, so SAX gives null for it,
		// and that null entry keeps index 0 of all four lists on the ball.
		ParserData data = parse(new InputSource(new StringReader("<level><item name=\"ball\" x=\"-400\" y=\"5\"/>"
				+ "<note/><item name=\"mrotn\" x=\"1\" y=\"2\" rotation=\"4.71\"/></level>")));
		assertEquals(Arrays.asList("ball", "mrotn"), data.getItem());
		assertEquals(Arrays.asList("-400", "1"), data.getxPoint());
		assertEquals(Arrays.asList("5", "2"), data.getyPoint());
		assertEquals(Arrays.asList(null, "4.71"), data.getRotation());
	}
}
