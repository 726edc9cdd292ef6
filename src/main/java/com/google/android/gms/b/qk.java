package com.google.android.gms.b;

import java.util.concurrent.Future;

final class qk implements Runnable {
    final rv a;
    final Future b;

    qk(rv task, Future future){
        this.a = task;
        this.b = future;
    }

    // Propagates cancellation of the task to the underlying future.
    @Override
    public final void run() {
        // Does nothing unless a reports cancellation, so running this after normal completion
        // leaves b untouched.
        if(this.a.isCancelled()){
            this.b.cancel(true);
        }
    }
}
