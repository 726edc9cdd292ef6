/*
 * Stand-in for the ad service's ad request, built by e.
 */
package com.google.android.gms.ads;

public final class d {
	d() {
	}
}
