/*
 * Shared holder for one MediaPlayer, its source Uri and an integer state code, with a listener
 * that updates the code as the player prepares, completes or fails. Preparing sets 4 and then
 * starts playback at once, setting 5; completion sets 8 and an error sets 10. release stops a
 * playing player (7), clears its four listener slots, drops the field, sets 9 and passes the
 * actual MediaPlayer.release to ImageBindingAdapter.subscribe.
 */
package app.util;

import android.media.MediaPlayer;
import android.net.Uri;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class MediaPlayerHolder {
    public static MediaPlayerHolder instance;
    public MediaPlayer player;
    /**
     * Starts at 0; every other value is written by release or PlayerListener.
     */
    public int state = 0;
    public Uri uri;

    public PlayerListener listener = new PlayerListener();

    public static MediaPlayerHolder getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHolder.class) {
                if (instance == null) {
                    instance = new MediaPlayerHolder();
                }
            }
        }
        return instance;
    }

    public MediaPlayerHolder() {
    }

    public final void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
                this.state = 7;
            }

            // Clearing the callbacks before dropping the reference stops a late callback from
            // overwriting state 9.
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnBufferingUpdateListener(null);
            player.setOnPreparedListener(null);
            // The local copy lets the field be cleared at once while the old player is released
            // afterwards.
            final MediaPlayer player1 = this.player;
            this.player = null;
            this.state = 9;
            // the player is released off the calling thread
            ImageBindingAdapter.subscribe(Observable.just(player1).map(new Function<MediaPlayer, Boolean>() {
                @Override
                public Boolean apply(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    return Boolean.TRUE;
                }
            }), new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {

                }
            });
        }
        // The Uri is cleared even when no player exists.
        uri = null;
    }

    public class PlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            Uri uri = MediaPlayerHolder.this.uri;
            MediaPlayerHolder.this.state = 8;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Uri uri = MediaPlayerHolder.this.uri;
            MediaPlayerHolder.this.state = 10;
            // Returning true marks the error as handled, so MediaPlayer does not call onCompletion
            // afterwards.
            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mr, int percent) {
        }

        @Override
        public void onPrepared(MediaPlayer mr) {
            Uri uri = MediaPlayerHolder.this.uri;
            MediaPlayerHolder.this.state = 4;
            // The constant comparisons are always true, so only the null check decides whether
            // playback starts.
            if (MediaPlayerHolder.this.player != null && (4 == 4 || 4 == 6 || 4 == 8)){
                MediaPlayerHolder.this.player.start();
                MediaPlayerHolder.this.state = 5;
            }
        }
    }
}
