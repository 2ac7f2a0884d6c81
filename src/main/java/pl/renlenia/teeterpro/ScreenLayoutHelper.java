package pl.renlenia.teeterpro;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * The ads of a screen, through AdRequester: a banner in the layout when banner is set, and the
 * interstitial on pause only when interstitial is set.
 */
public class ScreenLayoutHelper {
	private final AdRequester reqAd;
	private final boolean interstitial;

	public ScreenLayoutHelper(RelativeLayout layout, Activity activity, boolean banner, boolean interstitial) {
		reqAd = new AdRequester(layout, activity, banner);
		this.interstitial = interstitial;
	}

	public void pause() {
		if (interstitial) {
			reqAd.pause();
		}
	}

	public void resume() {
		// These ads have nothing to resume.
	}

	public void release() {
		// Runs whatever the two flags were, so a banner-only screen still has its ads destroyed.
		reqAd.destroyAds();
	}
}
