/*
 * Stand-in for the ad service's banner size; a_3 is the one size GLGame asks for.
 */
package com.google.android.gms.ads;

public final class f {
	public static final f a_3 = new f();

	f() {
	}
}
