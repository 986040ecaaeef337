/*
 * Plays one message's audio file at a time through a single MediaPlayer and reports start,
 * completion and errors to a PlaybackListener. The fields player, listener and sound hold the
 * current session. play sets them, and release clears all three and resets the message's playing
 * flag; release is reached through handleComplete or the error paths. CompletionListener and
 * ErrorListener route MediaPlayer callbacks back into this object.
 */
package app.audio;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;

import chat.message.TimedMessage;

public final class AudioPlayer {
    public MediaPlayer player = null;
    public PlaybackListener listener = null;
    public TimedMessage sound = null;

    /**
     * The listener is told before release nulls it, so onComplete still reaches the caller that
     * started this playback.
     */
    public final void handleComplete() {
        if (this.listener != null) {
            this.listener.onComplete();
        }

        this.release();
    }

    public final void release() {
        try {
            if (this.player != null) {
                this.player.release();
                this.player = null;
            }

            if (this.sound != null) {
                this.sound.playing = false;
                this.sound = null;
            }

            this.listener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void play(TimedMessage sound, PlaybackListener listener, String filePath) {
        boolean isPlaying = this.player != null && this.player.isPlaying();
        // Calling play again for the message that is already playing works as a stop toggle.
        if (isPlaying && sound.equals(this.sound)) {
            this.handleComplete();
        } else {
            if (this.player != null && this.player.isPlaying()) {
                this.handleComplete();
            }

            this.listener = listener;
            this.sound = sound;
            // The flag is set before the file opens; any failure below goes through release, which
            // resets it.
            this.sound.playing = true;

            try {
                File file = new File(filePath);
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    this.player = new MediaPlayer();
                    this.player.setDataSource(fileInputStream.getFD());
                } finally {
                    fileInputStream.close();
                }

                this.player.setOnCompletionListener(new CompletionListener(this));
                this.player.setOnErrorListener(new ErrorListener(this));
                this.player.setLooping(false);
                this.player.prepare();
                this.player.start();
                if (this.listener != null) {
                    this.listener.onStart();
                }
            } catch (Exception e) {
                if (this.listener != null) {
                    this.listener.onError();
                }

                this.release();
            }
        }

    }
}
