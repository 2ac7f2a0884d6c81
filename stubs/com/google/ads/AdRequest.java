/* Stand-in for the legacy Google AdMob SDK (no registry serves it): an ad service that answers "no fill". */
package com.google.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {

	public enum ErrorCode {
		NO_FILL
	}

	/** The service's answer to every request, given later on the main thread as a real one is. */
	static void answerNoFill(final Ad ad, final AdListener[] listener) {
		Log.i("Ads", "request for " + ad.getClass().getSimpleName() + ": no fill");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener[0] != null) {
					listener[0].onFailedToReceiveAd(ad, ErrorCode.NO_FILL);
				}
			}
		});
	}
}
