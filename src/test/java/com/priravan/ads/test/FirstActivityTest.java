/*
 * Robolectric test that FirstActivity keeps its ad view gone after setup, and that each of its two
 * buttons starts SecActivity.
 */
package com.priravan.ads.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.renlenia.teeterpro.R;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

	@Test
	public void adStaysHiddenAndEachButtonOpensSecActivity() {
		FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
		assertEquals(View.GONE, first.findViewById(R.raw.gtm_analytics).getVisibility());
		for (int id : new int[] { R.id.btn_banner, R.id.btn_pop }) {
			// getNextStartedActivity removes the intent it returns, so each pass checks only the
			// intent started by its own click.
			first.findViewById(id).performClick();
			assertEquals(SecActivity.class.getName(),
					shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
