package com.live.videochat.ui.widgets.video;

/**
 * Only groups the callback interfaces that ExoVideoPlayer uses.
 */
public interface VideoPlayerListener {

    /**
     * 视频播放完成回调
     */
    interface OnCompletionListener {
        void onCompletion();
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
    interface OnReadyListener {
        void onReady();
    }

}
