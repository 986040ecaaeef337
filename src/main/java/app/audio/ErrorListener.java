package app.audio;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayer obj;

    public ErrorListener(AudioPlayer obj) {
        this.obj = obj;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        if (this.obj.listener != null) {
            this.obj.listener.onError();
        }

        this.obj.release();
        // Returning false makes MediaPlayer also call completion. Release has already cleared the
        // listener, so onComplete never follows onError.
        return false;
    }
}
