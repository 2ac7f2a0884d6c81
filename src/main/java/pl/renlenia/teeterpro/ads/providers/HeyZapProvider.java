/*
 * Adapts the Heyzap SDK to the AdProvider chain: it shows Heyzap banners and interstitials and
 * hands work to mNextProvider when Heyzap fails. Banner warm-up passes straight to the next
 * provider. Banner display loads a BannerAdView and swaps it into the container once it loads.
 * Full-screen display falls through to the next provider when no interstitial is available.
 * onCreate must run before any ad is shown so that mActivity is set. onStart and onStop register
 * and remove this object as the interstitial status listener, whose callbacks report results
 * through AdStatusReporter.
 */
package pl.renlenia.teeterpro.ads.providers;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

import pl.renlenia.teeterpro.analytics.AdStatusReporter;

public class HeyZapProvider implements HeyzapAds.OnStatusListener, AdProvider {

	/**
	 * This is an optional fallback; every delegation checks it for null, so the last provider in a
	 * chain simply stops there.
	 */
	private AdProvider mNextProvider;
	private Activity mActivity;
	private BannerAdView mAdView;

	@Override
	public void warmUpBannerAd() {
		if (mNextProvider != null) {
			mNextProvider.warmUpBannerAd();
		}
	}

	@Override
	public void warmUpFullScreenAd() {
		InterstitialAd.fetch();
	}

	@Override
	public void showBannerAd(final ViewGroup container) {
		// A new view is created on each call and replaces the earlier mAdView, so onDestroy only
		// cleans up the latest one.
		mAdView = new BannerAdView(mActivity);
		mAdView.setBannerListener(new HeyzapAds.BannerListener() {
			@Override
			public void onAdError(BannerAdView view, HeyzapAds.BannerError e) {
				// On error the container is handed to the next provider to fill, and the failure
				// is still reported for this provider.
				if (mNextProvider != null) {
					mNextProvider.warmUpBannerAd();
					mNextProvider.showBannerAd(container);
				}
				String errorMessage = e != null ? e.getErrorMessage() : "";
				a.a.a_2.a("Failed to load banner ad with error message: %s", errorMessage);
				AdStatusReporter.reportBannerStatus(HeyZapProvider.this, false, errorMessage);
			}

			@Override
			public void onAdLoaded(final BannerAdView view) {
				// runOnUiThread makes the container edits run on the UI thread, as view hierarchy
				// changes require; removing the old children first lets the banner replace
				// whatever was shown.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						container.removeAllViews();
						container.addView(view, new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.MATCH_PARENT,
								FrameLayout.LayoutParams.MATCH_PARENT,
								Gravity.CENTER));
					}
				});

				AdStatusReporter.reportBannerStatus(HeyZapProvider.this, true, null);
			}

			@Override
			public void onAdClicked(BannerAdView view) {

			}
		});
		mAdView.load();
	}

	@Override
	public void showFullScreenAd() {
		// For example, with nothing cached and a next provider set, that provider shows its ad;
		// with no next provider, a fetch starts so a later call can succeed.
		if (InterstitialAd.isAvailable()) {
			InterstitialAd.display(mActivity);
		} else if (mNextProvider != null) {
			mNextProvider.showFullScreenAd();
		} else {
			this.warmUpFullScreenAd();
		}
	}

	@Override
	public boolean isFullScreenAdReady() {
		return InterstitialAd.isAvailable();
	}

	@Override
	public void setNextProvider(AdProvider adProvider) {
		this.mNextProvider = adProvider;
	}

	@Override
	public AdProvider getNextProvider() {
		return mNextProvider;
	}

	@Override
	public void onCreate(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStart() {
		// Interstitial status callbacks reach this object only between onStart and onStop.
		InterstitialAd.setOnStatusListener(this);
	}

	@Override
	public void onStop() {
		InterstitialAd.setOnStatusListener(null);
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			// The listener is cleared before destroy so no banner callback reaches this provider
			// afterwards; exceptions from destroy are caught so teardown continues.
			mAdView.setBannerListener(null);
			try {
				mAdView.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onAudioStarted() {

	}

	@Override
	public void onAudioFinished() {

	}

	@Override
	public void onShow(String tag) {

	}

	@Override
	public void onClick(String tag) {

	}

	@Override
	public void onHide(String tag) {
		// Once an interstitial closes, a fetch starts so the next one is ready.
		this.warmUpFullScreenAd();
	}

	@Override
	public void onFailedToShow(String tag) {
		a.a.a_2.a("Failed to show full screen ad %s", tag);
		if (mNextProvider != null) {
			// This only warms the next provider; display still goes through showFullScreenAd,
			// which falls through when Heyzap has nothing available.
			mNextProvider.warmUpFullScreenAd();
		}
		AdStatusReporter.reportFullScreenStatus(this, false, "Failed to show");
	}

	@Override
	public void onAvailable(String tag) {
		AdStatusReporter.reportFullScreenStatus(HeyZapProvider.this, true, null);
	}

	@Override
	public void onFailedToFetch(String tag) {
		a.a.a_2.a("Failed to load full screen ad %s", tag);
		if (mNextProvider != null) {
			mNextProvider.warmUpFullScreenAd();
		}
		AdStatusReporter.reportFullScreenStatus(this, false, "Failed to fetch");
	}
}
