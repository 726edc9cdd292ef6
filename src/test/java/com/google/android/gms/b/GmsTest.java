package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.stats.c;
import com.google.android.gms.common.stats.f;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class GmsTest {
	/**
	 * The assertions require that a new key returns null at first, and that later lookups of it
	 * return the time stored on the first lookup, unchanged after a second has passed.
	 */
	@Test
	public void theTrackerRemembersEachKeyAndMakesRoomPastItsCapacity() {
		f tracker = new f();
		assertNull(tracker.a("first"));
		long seen = tracker.a("first");
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		assertEquals(seen, (long) tracker.a("first"));
		// Nine more keys make ten with "first", so "eleventh" is the key that goes past the
		// capacity.
		for (int i = 1; i < 10; i++)
			tracker.a("key" + i);
		// After 61 seconds every earlier entry counts as stale for the new key.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
		assertNull(tracker.a("eleventh"));
		// the stale ones made room and are forgotten
		assertNull(tracker.a("first"));
		// Only the first b call on a key returns true.
		assertTrue(tracker.b("eleventh"));
		assertFalse(tracker.b("eleventh"));
	}

	@Test
	public void theWorkerFactoryNumbersItsThreads() {
		// The expected names show the given tag and a count that starts at 1 for this factory.
		ql factory = new ql("x");
		assertEquals("AdWorker(x) #1", factory.newThread(() -> {
		}).getName());
		assertEquals("AdWorker(x) #2", factory.newThread(() -> {
		}).getName());
	}

	@Test
	public void aCancelledTaskCancelsItsFutureAndAFinishedOneLeavesIt() {
		CompletableFuture<Object> future = new CompletableFuture<Object>();
		rv<Object> task = new rv<Object>(() -> null);
		// The task is never run here; only after it is cancelled does a new qk cancel the future.
		new qk(task, future).run();
		assertFalse(future.isCancelled());
		task.cancel(false);
		new qk(task, future).run();
		assertTrue(future.isCancelled());
	}

	@Test
	public void theStatsLimitsDefaultToOneHundred() {
		// Checks the keys and defaults of the two stats limits.
		assertEquals("gms:common:stats:max_num_of_events", c.a.key);
		assertEquals(100, c.a.defaultValue);
		assertEquals("gms:common:stats:max_chunk_size", c.b.key);
		assertEquals(100, c.b.defaultValue);
	}
}
