package com.live.videochat.module.notify;

public final class TrumpetInnerAnimRunnable implements Runnable {
    public final TrumpetQueueView.InnerHost host;
    public TrumpetInnerAnimRunnable(TrumpetQueueView.InnerHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The inner view is reset to its start X before the outer animation begins, so every run
        // starts from the same position.
        host.outer.binding.innerView.setX(host.outer.getInnerStart());

        host.outer.startOuterAnim();
    }
}
