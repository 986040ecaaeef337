/*
 * Bridges MediaPlayer errors to the owning AudioPlayer: its playback listener gets onError, then
 * the player and session are released.
 */
package app.audio;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayer player;

    public ErrorListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        if (this.player.listener != null) {
            this.player.listener.onError();
        }

        this.player.release();
        // Returning false reports the error to MediaPlayer as not handled.
        return false;
    }
}
