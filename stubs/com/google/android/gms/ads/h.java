/*
 * Stand-in for the ad service's interstitial: nothing is fetched or shown. It counts as loaded
 * once a load was asked for, and showing it uses it up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
	boolean loaded;

	public h(Context context) {
	}

	/** Sets the ad unit. */
	public void a(String adUnitId) {
	}

	/** Asks for an ad. */
	public void a(d request) {
		loaded = true;
	}

	/** Whether an ad is ready to show. */
	public boolean a() {
		return loaded;
	}

	/** Shows the ad, which uses it up. */
	public void b() {
		loaded = false;
	}
}
