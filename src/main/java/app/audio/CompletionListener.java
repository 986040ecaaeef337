/*
 * Bridges MediaPlayer's completion event to the owning AudioPlayer's handleComplete, which
 * notifies the listener and then frees the player.
 */
package app.audio;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioPlayer player;

    public CompletionListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.player.handleComplete();
    }
}
