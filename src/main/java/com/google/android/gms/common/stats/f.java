package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.b.o;
import android.util.Log;

/**
 * Remembers when each key was last recorded, keeping at most b entries.
 */
public final class f {

    private final long a;
    private final int b;
    private final o c;

    /**
     * Default window of 60 s with room for 10 keys.
     */
    public f() {
        this.a = 60000L;
        this.b = 10;
        this.c = new o(10);
    }

    public f(long timeoutMillis) {
        this.a = timeoutMillis;
        this.b = 1024;
        this.c = new o();
    }

    public final Long a(String key) {
        long now = SystemClock.elapsedRealtime();
        long timeoutMillis = this.a;

        synchronized (this) {
            // Drops entries older than the threshold, halving it each pass (60000, 30000, 15000
            // ms) until a slot frees.
            while (this.c.size() >= this.b) {
                // remove too long records to make space.
                for (int i = this.c.size() - 1; i >= 0; i--) {
                    if (now - (Long) this.c.c(i) > timeoutMillis) {
                        this.c.d(i);
                    }
                }

                // shrink timeoutMillis to remove more entries.
                timeoutMillis /= 2L;
                Log.w("ConnectionTracker",
                        "The max capacity " + this.b + " is not enough. Current durationThreshold is: " + timeoutMillis);
            }

            // Returns the key's previous timestamp, or null for a new key.
            return (Long) this.c.put(key, now);
        }
    }

    public final boolean b(String key) {
        synchronized (this) {
            return this.c.remove(key) != null;
        }
    }
}
