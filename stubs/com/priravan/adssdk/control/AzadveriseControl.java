/* Stand-in for the priravan ads SDK (no registry serves it): it has no ad, so nothing is filled. */
package com.priravan.adssdk.control;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AzadveriseControl {
	private static final AzadveriseControl instance = new AzadveriseControl();

	public static AzadveriseControl getInstance() {
		return instance;
	}

	/** Would fill the text and image and show the container; with no ad it stays hidden. */
	public void azInitTextLink(Activity activity, LinearLayout container, TextView text,
			ImageView image) {
		Log.i("AzadveriseControl", "no text-link ad for " + activity.getClass().getSimpleName());
	}
}
