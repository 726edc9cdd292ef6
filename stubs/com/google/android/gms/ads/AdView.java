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

	/** Sets the ad unit. */
	public void a(String adUnitId) {
	}

	/** Sets the banner size. */
	public void a(f size) {
	}

	/** Loads a banner for the request. */
	public void a(d request) {
	}

	/** Destroys the banner. */
	public void d() {
	}
}
