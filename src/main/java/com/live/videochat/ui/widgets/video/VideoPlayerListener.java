/*
 * Groups the callbacks that ExoVideoPlayer invokes on readiness, completion and errors. The
 * completion and ready interfaces also extend the player library's listeners, and their default
 * methods drop the VideoPlayer argument and call the no-argument form.
 */
package com.live.videochat.ui.widgets.video;

public interface VideoPlayerListener {

    /**
     * 视频播放完成回调
     */
    interface OnCompletionListener extends app.video.player.exo.VideoPlayer.CompletionListener {
        void onCompletion();

        @Override
        default void onCompletion(app.video.player.exo.VideoPlayer videoPlayer) {
            onCompletion();
        }
    }

    /**
     * 视频播放错误回调
     */
    interface OnErrorListener {
        void onError();
    }

    /**
     * 视频准备完成回调
     */
    interface OnReadyListener extends app.video.player.exo.VideoPlayer.PreparedListener {
        void onReady();

        @Override
        default void onPrepared(app.video.player.exo.VideoPlayer videoPlayer) {
            onReady();
        }
    }

}
