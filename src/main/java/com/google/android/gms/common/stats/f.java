/*
 * Maps string keys to the elapsed-realtime millisecond at which they were last recorded. a stores
 * the time and returns the previous one; b forgets a key. Both hold the instance lock while they
 * touch the map.
 */
package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

/**
 * Remembers when each key was last recorded, keeping at most capacity entries.
 */
public final class f {

    private final long timeoutMillis;
    private final int capacity;
    private final SimpleArrayMap timestamps;

    /**
     * Keeps up to 10 keys, with a 60-second age threshold for eviction.
     */
    public f() {
        this.timeoutMillis = 60000L;
        this.capacity = 10;
        this.timestamps = new SimpleArrayMap(10);
    }

    /**
     * Keeps up to 1024 keys with the given age threshold.
     */
    public f(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.capacity = 1024;
        this.timestamps = new SimpleArrayMap();
    }

    public final Long a(String key) {
        long now = SystemClock.elapsedRealtime();
        long timeoutMillis = this.timeoutMillis;

        synchronized (this) {
            // While the map is full, entries older than the threshold are removed, and the
            // threshold is halved for another pass. For example, with 10 entries all 40 s old and
            // a 60 s threshold, the first pass removes none; at 30 s, the second pass removes all.
            // The halving changes only the local copy, so the field stays the same.
            while (this.timestamps.size() >= this.capacity) {
                // remove too long records to make space.
                for (int i = this.timestamps.size() - 1; i >= 0; i--) {
                    if (now - (Long) this.timestamps.valueAt(i) > timeoutMillis) {
                        this.timestamps.removeAt(i);
                    }
                }

                // shrink timeoutMillis to remove more entries.
                timeoutMillis /= 2L;
                Log.w("ConnectionTracker",
                        "The max capacity " + this.capacity + " is not enough. Current durationThreshold is: " + timeoutMillis);
            }

            // Returns the previous time for the key, or null if the key is new.
            return (Long) this.timestamps.put(key, now);
        }
    }

    public final boolean b(String key) {
        synchronized (this) {
            // Returns true only if the key was present and has been removed.
            return this.timestamps.remove(key) != null;
        }
    }
}
