/*
 * Stand-in for the ad service's interstitial: nothing is fetched or shown. It counts as loaded
 * once a load was asked for, and showing it uses it up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/** Asks for an ad. */
	public void loadAd(AdRequest request) {
		// Ready at once, unlike the service, which loads asynchronously.
		loaded = true;
	}

	/** Whether an ad is ready to show. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the ad, which uses it up. */
	public void show() {
		loaded = false;
	}
}
