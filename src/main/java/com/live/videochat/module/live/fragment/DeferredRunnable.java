/*
 * Runnable that calls onCallFinished on the given LiveCallFragment3 when it runs.
 */
package com.live.videochat.module.live.fragment;

public final class DeferredRunnable implements Runnable {
    public final LiveCallFragment3 task;

    public DeferredRunnable(LiveCallFragment3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onCallFinished();
    }
}
