/* Stand-in for the legacy Google AdMob SDK (no registry serves it): an ad service that answers "no fill". */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The banner, inflated from a layout. With no fill it stays empty. */
public class AdView extends RelativeLayout implements Ad {
	private final AdListener[] listener = new AdListener[1];

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void loadAd(AdRequest request) {
		AdRequest.answerNoFill(this, listener);
	}

	@Override
	public void setAdListener(AdListener adListener) {
		listener[0] = adListener;
	}

	public void destroy() {
		removeAllViews();
	}
}
