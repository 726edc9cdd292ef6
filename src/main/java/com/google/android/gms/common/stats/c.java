/*
 * Holds two static settings, each built by wg.a from a key and a default of 100.
 */
package com.google.android.gms.common.stats;

import com.google.android.gms.threading.wg;

public final class c {
    public static wg a = wg.a("gms:common:stats:max_num_of_events", Integer.valueOf(100));
    public static wg b = wg.a("gms:common:stats:max_chunk_size", Integer.valueOf(100));
}
