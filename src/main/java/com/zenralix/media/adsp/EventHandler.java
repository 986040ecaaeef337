package com.zenralix.media.adsp;

import java.nio.Buffer;

/**
 * What the native mixer calls back on a source: for more samples to play, when playback wraps to
 * the start, and when the native source is destroyed.
 */
public interface EventHandler {

    Buffer onSamples(int samples);

    void onRewind();

    void onDestroy();
}
