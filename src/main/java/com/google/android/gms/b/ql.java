/*
 * Creates threads named "AdWorker(name) #n", where n rises per factory, so threads from one pool
 * can be told apart.
 */
package com.google.android.gms.b;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ql implements ThreadFactory {
    private final AtomicInteger counter;
    final String name;

    ql(String name) {
        this.name = name;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable thread) {
        // getAndIncrement gives each thread a distinct number from 1, even under concurrent calls.
        return new Thread(thread, "AdWorker(" + this.name + ") #" + this.counter.getAndIncrement());
    }

}
