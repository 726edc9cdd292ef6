/*
 * Stand-in for the ad service's ad request builder: a() builds the request.
 */
package com.google.android.gms.ads;

public final class e {
	public d a() {
		return new d();
	}
}
