/*
 * Plays a video path or URL on a TextureView through a MediaPlayer that is created when the
 * surface texture becomes available. setSource may run before or after that. Before, the path is
 * stored and prepared once the surface arrives. After, the player is reset and prepared again.
 * Preparing does not start playback: the PlayListener gets onPrepared2, and start must be called.
 * At completion, looping restarts through start, and otherwise the player is released. stop and
 * detach release the player. onError clears the field, after which start, pause and setSource do
 * nothing.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class ChatVideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private MediaPlayer player;
    private Surface surface;
    private String sourcePath;
    private PlayListener playListener;
    /**
     * Applied when the player is configured and read at completion; defaults to true.
     */
    private boolean mLooping = true;

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public ChatVideoView(Context context) {
        this(context, null);
    }

    public ChatVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /**
     * Also removes the texture listener, so a surface that becomes available again creates no new
     * player for this view.
     */
    private void release() {
        try {
            player.release();
            if (surface != null) {
                surface.release();
            }
            setSurfaceTextureListener(null);
            player.setOnPreparedListener(null);
            player.setOnCompletionListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each time the texture becomes available, a new Surface and a new MediaPlayer are
        // created.
        surface = new Surface(surfaceTexture);
        try {
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            player.setSurface(surface);
            // Without a source the player stays idle until setSource resets and prepares it.
            if (sourcePath != null) {
                player.setDataSource(sourcePath);
                player.setLooping(mLooping);
                player.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // Only an illegal-state failure resets the player; other failures are just logged.
            e.printStackTrace();
            player.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceTexture.release();
        // Player and Surface are not released here; that happens in stop, on detach or on error.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A local copy, so the null check and the call use the same listener.
        PlayListener listener = playListener;
        if (listener != null) {
            listener.onPrepared2();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        PlayListener listener = playListener;
        if (listener != null) {
            listener.onCompleted();
        }
        // When looping, playback restarts through start(); otherwise the completed player is reset
        // and released here.
        if (mLooping) {
            start();
        } else {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (player != null) {
                player.reset();
                player.stop();
                release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSource(String sourcePath) {
        this.sourcePath = sourcePath;
        // With a live player the new source replaces the old one at once; prepare is asynchronous
        // and onPrepared signals readiness.
        if (player != null && sourcePath != null) {
            try {
                player.reset();
                player.setDataSource(sourcePath);
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void start() {
        try {
            // The isPlaying guards make repeated start or pause calls no-ops instead of state
            // errors.
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            if (player != null) {
                // Listeners are cleared first, so no completion or error callback runs during
                // teardown.
                player.setOnCompletionListener(null);
                player.setOnPreparedListener(null);
                player.setOnErrorListener(null);
                player.reset();
                player.stop();
                release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The failing player is always released, but the field and surface are cleared only when
        // it is the current player.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mediaPlayer == player) {
            player = null;
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }
        return false;
    }

    public void setLooping(boolean looping) {
        this.mLooping = looping;
    }

    public interface PlayListener {
        void onPrepared2();
        void onCompleted();
    }
}
