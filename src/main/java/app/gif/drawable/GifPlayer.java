/*
 * Adapts a rastermill FrameSequenceDrawable to AnimationController: start is forwarded to the
 * drawable, and the player registers itself as the drawable's finish listener, so the end of
 * playback reaches whichever CompleteListener was set.
 */
package app.gif.drawable;

import app.gif.loader.player.AnimationController;
import app.gif.loader.player.CompleteListener;

import android.support.rastermill.FrameSequence;

public class GifPlayer implements AnimationController, android.support.rastermill.FrameSequenceDrawable.OnFinishedListener {
    public android.support.rastermill.FrameSequenceDrawable drawable;
    public FrameSequence sequence;
    /**
     * Null until setCompleteListener is called; while it is null, onFinished does nothing.
     */
    public CompleteListener listener;

    public GifPlayer(android.support.rastermill.FrameSequenceDrawable drawable, FrameSequence sequence) {
        this.drawable = drawable;
        this.sequence = sequence;
        // Registering here means finish events reach this player from construction on.
        drawable.setOnFinishedListener(this);
    }

    @Override
    public void start() {
        drawable.start();
    }

    @Override
    public void setCompleteListener(CompleteListener completeListener) {
        this.listener = completeListener;
    }

    /** The drawable played its last loop: the complete listener, if any, is told. */
    @Override
    public void onFinished(android.support.rastermill.FrameSequenceDrawable finished) {
        if (listener != null) {
            listener.onComplete();
        }
    }
}
