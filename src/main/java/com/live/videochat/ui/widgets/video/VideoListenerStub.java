/*
 * Implements ExoPlayer's VideoListener with empty methods, so video size, first-frame and
 * surface-size notifications are ignored.
 */
package com.live.videochat.ui.widgets.video;

import com.google.android.exoplayer2.video.VideoListener;

public final class VideoListenerStub implements VideoListener {

    @Override
    public void onVideoSizeChanged(final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onSurfaceSizeChanged(final int width, final int height) {

    }
}
