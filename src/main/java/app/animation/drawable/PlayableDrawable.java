/*
 * Adapts a rastermill FrameSequenceDrawable to the Playable contract. start forwards to the
 * drawable. The drawable's finish callback is relayed to whichever EndListener was set last, and
 * is dropped if none is set.
 */
package app.animation.drawable;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;

import app.animation.api.EndListener;
import app.animation.api.Playable;

public final class PlayableDrawable implements Playable, FrameSequenceDrawable.OnFinishedListener {

    public FrameSequenceDrawable drawable;

    public FrameSequence sequence;

    public EndListener endListener;

    public PlayableDrawable(FrameSequenceDrawable drawable, FrameSequence sequence) {
        this.drawable = drawable;
        this.sequence = sequence;

        // Because this is registered in the constructor, a finish is still caught when
        // setOnEndListener is called after start.
        this.drawable.setOnFinishedListener(this);
    }

    @Override
    public final void start() {
        drawable.start();
    }

    @Override
    public final void setOnEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    /** The drawable played its last loop: the end listener, if any, is told. */
    @Override
    public final void onFinished(FrameSequenceDrawable finished) {
        if (endListener != null) {
            endListener.onEnd();
        }
    }

}
