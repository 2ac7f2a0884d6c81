/* Stand-in for the legacy Google AdMob SDK (no registry serves it): an ad service that answers "no fill". */
package com.google.ads;

public interface Ad {
	void loadAd(AdRequest request);

	void setAdListener(AdListener listener);
}
