package com.live.videochat.ui.widgets.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.video.player.exo.VideoPlayer;

/**
 * A view that plays one video (url or file): prepare, start, pause, resume, loop, mute; it tells
 * its listeners when the video is ready and when it has ended.
 */
public class ExoVideoView extends FrameLayout implements VideoPlayer {

    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private VideoPlayer.PreparedListener preparedListener;
    private VideoPlayer.CompletionListener completionListener;
    private boolean looping;
    private boolean mute;
    private String path;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Creates the player surface; call once before prepare. */
    public void initPlayer() {
        if (videoView != null) {
            return;
        }
        videoView = new VideoView(getContext());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            applyPlayerSettings();
            if (preparedListener != null) {
                preparedListener.onPrepared(ExoVideoView.this);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(ExoVideoView.this);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> true);
    }

    private void applyPlayerSettings() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.setLooping(looping);
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        } catch (IllegalStateException ignored) {
        }
    }

    public void setOnPreparedListener(VideoPlayer.PreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(VideoPlayer.CompletionListener listener) {
        completionListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        applyPlayerSettings();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyPlayerSettings();
    }

    /** Loads the video (a url, or a file path) to be played. */
    public void prepare(String urlOrPath) {
        initPlayer();
        path = urlOrPath;
        if (TextUtils.isEmpty(urlOrPath)) {
            return;
        }
        videoView.setVideoURI(urlOrPath.startsWith("/") ? Uri.fromFile(new java.io.File(urlOrPath)) : Uri.parse(urlOrPath));
    }

    public void setVideoPath(String urlOrPath) {
        prepare(urlOrPath);
    }

    public void start() {
        if (videoView != null) {
            videoView.start();
        }
    }

    public void pause() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void resume() {
        start();
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public void stopPlayback() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        mediaPlayer = null;
    }

    /** Stops and frees the player; initPlayer makes a new one. */
    public void release() {
        stopPlayback();
        if (videoView != null) {
            removeView(videoView);
            videoView = null;
        }
    }
}
