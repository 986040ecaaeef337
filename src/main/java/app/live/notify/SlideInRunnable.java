package app.live.notify;

import com.live.videochat.module.notify.TrumpetQueueView;

public class SlideInRunnable implements Runnable {
    public final TrumpetQueueView view;

    public SlideInRunnable(TrumpetQueueView view) {
        this.view = view;
    }

    // Moves the inner view to its start position, then runs the outer animation
    @Override
    public void run() {
        TrumpetQueueView trumpetQueueView = this.view;
        // The position is reset first, so the outer animation always starts from the inner start
        // offset.
        trumpetQueueView.binding.innerView.setX(trumpetQueueView.getInnerStart());
        this.view.startOuterAnim();
    }
}
