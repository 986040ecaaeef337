/*
 * Keeps one lazily created manager per process, reached through getInstance. The manager holds the
 * current MediaPlayer, the Uri it plays and one shared PlayerListener that starts playback once
 * the player is prepared. release stops a playing player, detaches its four callbacks and clears
 * both fields. It then hands the player to RequestHelper, which releases it through
 * ReleasePlayerFunction and passes the Boolean result to BooleanConsumer.
 */
package com.live.videochat.utility;

import android.media.MediaPlayer;
import android.net.Uri;

import reactive.ApiCall;
import request.RequestHelper;
import operators.CallableTask;
/**
 * 播放语音管理单例
 */
public final class AudioPlayerManager {

    public static AudioPlayerManager instance;

    public MediaPlayer mediaPlayer;

    public PlayerListener playerListener = new PlayerListener();

    public Uri uri;



    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists. The
     * inner check stops two threads that both saw null from each creating a manager.
     */
    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager();
                }
            }
        }
        return instance;
    }


    public final void release() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            if (player.isPlaying()) {
                this.mediaPlayer.stop();
            }

            // The callbacks are detached before the player is handed off, so the player no longer
            // calls PlayerListener after the manager has let go of it.
            this.mediaPlayer.setOnCompletionListener(null);
            this.mediaPlayer.setOnErrorListener(null);
            this.mediaPlayer.setOnBufferingUpdateListener(null);
            this.mediaPlayer.setOnPreparedListener(null);
            MediaPlayer released = this.mediaPlayer;
            // The field is cleared before the release is scheduled, so a second call to release
            // finds null and leaves this player alone.
            this.mediaPlayer = null;
            ApiCall call = ApiCall.of(released);
            ReleasePlayerFunction function = new ReleasePlayerFunction();
            RequestHelper.execute(new CallableTask<>(call, function), new BooleanConsumer());
        }
        this.uri = null;
    }


    public final class PlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {
        /**
         * 播放完成
         */
        public final void onCompletion(MediaPlayer player) {
            Uri currentUri = uri;
        }

        /**
         * 播放失败
         */
        public final boolean onError(MediaPlayer player, int what, int extra) {
            Uri currentUri = uri;
            // Returning true reports the error as handled, so MediaPlayer does not go on to call
            // onCompletion.
            return true;
        }

        public final void onPrepared(MediaPlayer player) {
            Uri currentUri = AudioPlayerManager.this.uri;
            // Starts whichever player the manager holds now, not the player passed in; once
            // release has cleared the field, nothing starts.
            MediaPlayer current = AudioPlayerManager.this.mediaPlayer;
            if (current != null) {
                current.start();
            }
        }

        public final void onBufferingUpdate(MediaPlayer player, int percent) {
        }
    }
}
