/*
 * Forwards MediaPlayer completion to handleComplete on the AudioPlayer it was built with. That
 * player is fixed for the life of this listener.
 */
package app.audio;

import android.media.MediaPlayer;

public class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer player;

    public PlayCompletionListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.player.handleComplete();
    }
}
