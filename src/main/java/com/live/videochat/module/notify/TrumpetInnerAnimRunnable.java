package com.live.videochat.module.notify;

public final class TrumpetInnerAnimRunnable implements Runnable {
    public final TrumpetQueueView host;
    public TrumpetInnerAnimRunnable(TrumpetQueueView host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The inner view (the text row) is reset to its start X before the outer animation
        // begins, so every run starts from the same position.
        host.binding.llText.setX(host.getInnerStart());

        host.startOuterAnim();
    }
}
