/*
 * Checks ObjectPool's reuse; the factory counts every object it builds, so created shows when the
 * pool had to make one.
 */
package com.dordedor.games.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ObjectPoolTest {
	int created;
	final ObjectPool pool = new ObjectPool(() -> {
		created++;
		return new Object();
	});

	@Test
	public void aFreedObjectIsReusedAndNewOnesComeOnlyWhenNoneIsFree() {
		Object first = pool.get();
		pool.free(first);
		assertSame(first, pool.get());
		pool.get();
		assertEquals(2, created);
	}

	@Test
	public void itKeepsAtMostAHundredFreeObjects() {
		// The pool keeps only 100 of the 101 freed objects, so the last get must build one.
		for (int i = 0; i < 101; i++)
			pool.free(new Object());
		for (int i = 0; i < 101; i++)
			pool.get();
		assertEquals(1, created);
	}
}
