package com.live.videochat.utility;

import android.media.MediaPlayer;

import o0OOO0oO.Oooo000_2;

public final class ReleasePlayerFunction implements Oooo000_2 {
    public ReleasePlayerFunction() {
    }

    /**
     * Expects the MediaPlayer wrapped by ApiCall. Returns true once release returns.
     */
    public final Object apply(Object value) throws Exception {
        MediaPlayer player = (MediaPlayer)value;
        player.release();
        return true;
    }
}
