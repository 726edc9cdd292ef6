/*
 * Stand-in for the ad service's banner size; BANNER is the one size GLGame asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	AdSize() {
	}
}
