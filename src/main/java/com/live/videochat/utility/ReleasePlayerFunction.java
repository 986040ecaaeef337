/*
 * Releases the MediaPlayer it is given and returns true, so the release can run as one step of a
 * reactive call.
 */
package com.live.videochat.utility;

import android.media.MediaPlayer;

import io.reactivex.functions.Function;

public final class ReleasePlayerFunction implements Function {
    public ReleasePlayerFunction() {
    }

    public final Object apply(Object value) throws Exception {
        MediaPlayer player = (MediaPlayer)value;
        player.release();
        return true;
    }
}
