/*
 * On a MediaPlayer error, tells the AudioPlayer's listener, if one is set, and then releases that
 * player.
 */
package app.audio;

import android.media.MediaPlayer;

public class PlayErrorListener implements MediaPlayer.OnErrorListener {

    public final AudioPlayer player;

    public PlayErrorListener(AudioPlayer player) {
        super();
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        PlaybackListener listener = player.listener;
        if (listener != null) {
            listener.onError();
        }
        this.player.release();
        // Returning false reports the error as unhandled, so MediaPlayer also calls its completion
        // listener.
        return false;
    }
}
