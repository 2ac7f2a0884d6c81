/* Stand-in for the legacy Google AdMob SDK (no registry serves it): an ad service that answers "no fill". */
package com.google.ads;

import android.app.Activity;
import android.util.Log;

/** A full-screen ad. With no fill it is never received, so show() has nothing to show. */
public class InterstitialAd implements Ad {
	private final AdListener[] listener = new AdListener[1];
	private final String adUnitId;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	@Override
	public void loadAd(AdRequest request) {
		AdRequest.answerNoFill(this, listener);
	}

	@Override
	public void setAdListener(AdListener adListener) {
		listener[0] = adListener;
	}

	public void show() {
		Log.i("Ads", "interstitial " + adUnitId + " not received: nothing shown");
	}
}
