/*
 * Replacement for the Google Play services setting that stats.c registers: a key with its
 * default value.
 */
package com.google.android.gms.threading;

public final class wg<T> {
	public final String key;
	public final T defaultValue;

	private wg(String key, T defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public static <T> wg<T> a(String key, T defaultValue) {
		return new wg<T>(key, defaultValue);
	}
}
