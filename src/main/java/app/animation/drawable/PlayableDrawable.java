package app.animation.drawable;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.OooO00o_2;

import app.animation.api.EndListener;
import app.animation.api.Playable;

/**
 * Wraps a drawable and its frame sequence as a Playable.
 */
public final class PlayableDrawable implements Playable, OooO00o_2.OooO0o_2 {

    public OooO00o_2 drawable;

    public FrameSequence sequence;

    public EndListener endListener;

    public PlayableDrawable(OooO00o_2 drawable, FrameSequence sequence) {
        this.drawable = drawable;
        this.sequence = sequence;

        // Stores this wrapper in the drawable's callback field, so the drawable can reach it.
        this.drawable.ﾞ = this;
    }

    @Override
    public final void start() {
        drawable.start();
    }

    @Override
    public final void setOnEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

}
