package app.gif.drawable;

import app.gif.loader.player.AnimationController;
import app.gif.loader.player.CompleteListener;

import android.support.rastermill.FrameSequence;

/**
 * Wraps the drawable and sequence that GifFileTarget decoded, exposing them as an
 * AnimationController.
 */
public class GifPlayer implements AnimationController, OooO0OO.OooO00o.OooO0O0.OooO00o.OooO0o0_2 {
    public OooO0OO.OooO00o.OooO0O0.OooO00o drawable;
    public FrameSequence sequence;
    public CompleteListener listener;

    public GifPlayer(OooO0OO.OooO00o.OooO0O0.OooO00o drawable, FrameSequence sequence) {
        this.drawable = drawable;
        this.sequence = sequence;
        drawable.ᵔ = this;
    }

    @Override
    public void start() {
        drawable.start();
    }

    @Override
    public void setCompleteListener(CompleteListener completeListener) {
        // Replaces any earlier listener. Passing null clears it.
        this.listener = completeListener;
    }
}
