package com.live.videochat.support.mvvm.utility;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * A size an image is decoded at: at least this many pixels on its shorter side.
 */
public final class ImageSize {

    public final int size;

    private ImageSize(int size) {
        this.size = size;
    }

    public static ImageSize createAtLeastSize(int size) {
        return new ImageSize(size);
    }

    public DownsampleStrategy getDownsampler() {
        return DownsampleStrategy.AT_LEAST;
    }
}
