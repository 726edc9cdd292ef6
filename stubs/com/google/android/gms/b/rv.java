/*
 * Replacement for the Google Play services task that qk watches: a task that can be cancelled,
 * which FutureTask does.
 */
package com.google.android.gms.b;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class rv<V> extends FutureTask<V> {
	public rv(Callable<V> callable) {
		super(callable);
	}
}
