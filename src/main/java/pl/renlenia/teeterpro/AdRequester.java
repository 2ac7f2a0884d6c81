/*
 * Loads a banner from the given layout when asked, and always starts loading an interstitial ad. A
 * listener raises a flag once the interstitial arrives, and pause() shows it only after that.
 * destroyAds() releases the banner, which exists only if the constructor was asked for one.
 */
package pl.renlenia.teeterpro;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class AdRequester
{
	private boolean isInterstitialLoad = false;
	
	private RelativeLayout lay;
	private InterstitialAd interstitial;
	private AdView admobAd;
	
	public AdRequester(RelativeLayout lay, Activity ctx, boolean isBanner)
	{	
		if(isBanner)
		{		
			this.lay = lay;
			admobAd = lay.findViewById(R.id.admobAd);
			admobAd.loadAd(new AdRequest());
		}
		
		// Create the interstitial.	
		interstitial = new InterstitialAd(ctx, "ca-app-pub-0000000000000000/0000000000");	
		// Begin loading your interstitial.
		interstitial.loadAd(new AdRequest());			
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onReceiveAd(Ad ad)
			{
				// The flag is set only when the callback reports this interstitial, not some other
				// ad.
				if(ad == interstitial)
				{
					isInterstitialLoad = true;
				}
			}
			
			@Override
			public void onPresentScreen(Ad ad)
			{
			}
			
			@Override
			public void onLeaveApplication(Ad ad)
			{
			}
			
			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode code)
			{
			}
			
			@Override
			public void onDismissScreen(Ad ad)
			{
			}
		});
	}		
	
	public void pause()
	{
		// Until the listener has set the flag, pausing shows nothing.
		if(isInterstitialLoad)
		{
			interstitial.show();
		}
	}
	
	public void destroyAds()
	{
		// admobAd stays null when the object was built without a banner.
		if(admobAd != null)
		{
			admobAd.destroy();
		}
	}
}
