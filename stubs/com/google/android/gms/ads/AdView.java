/*
 * Stand-in for the ad service's banner view: a plain empty View that takes the calls GLGame
 * makes. No ad is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize size) {
	}

	/** Loads a banner for the request. */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
