package com.google.android.gms.b;

import java.util.concurrent.Future;

final class qk implements Runnable {
    final rv task;
    final Future future;

    qk(rv task, Future future){
        this.task = task;
        this.future = future;
    }

    // Propagates cancellation of the task to the underlying future.
    @Override
    public final void run() {
        // Does nothing unless the task reports cancellation, so running this after normal completion
        // leaves the future untouched.
        if(this.task.isCancelled()){
            this.future.cancel(true);
        }
    }
}
