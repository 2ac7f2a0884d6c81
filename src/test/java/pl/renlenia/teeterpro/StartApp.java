package pl.renlenia.teeterpro;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on its host, Robolectric, as a launcher would: the MAIN/LAUNCHER activity is
 * resolved from the manifest through the package manager. Prints what the main menu shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** The launcher activity, resolved and started (created, started, resumed). */
	public static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// setPackage keeps other installed launcher activities out of the resolve.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// resolveActivity gives null when the manifest has no launcher activity, so this line then
		// throws NullPointerException.
		ActivityInfo info = context.getPackageManager().resolveActivity(main, 0).activityInfo;
		Class<? extends Activity> launcher = Class.forName(info.name).asSubclass(Activity.class);
		// The explicit class name gives the intent the component that a launcher's intent carries.
		return Robolectric.buildActivity(launcher, main.setClassName(context, info.name)).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity menu = launch();
		System.out.println("Started " + menu.getClass().getName() + "; the main menu shows:");
		print(menu.getWindow().getDecorView());
		assertNotNull(menu.findViewById(R.id.playBtn));
	}

	private static void print(View view) {
		// Hidden subtrees are skipped, so the hidden setting toggles are not printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		} else if (view instanceof TextView) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view instanceof ImageButton) {
			// An ImageButton is no TextView, so its content description is printed, or "null" when
			// it is unset.
			System.out.println("  [" + view.getContentDescription() + "]");
		}
	}
}
