/*
 * Stops a recording while holding the effect pipeline's lock. If the state is not already 3, it
 * sets 3, marks the muxer stopped and sends end of stream to each encoder, then shuts down the
 * timestamp clock, the audio sink, the audio decoder and the EGL renderer. Each of these pipeline
 * fields is nulled as it is shut down. The muxer listener is cleared at the end whether or not a
 * stop took place.
 */
package app.camera;

import java.util.HashSet;
import java.util.Objects;

import media.sink.BaseSink;

import app.gl.EglRenderer;
import app.media.BaseDecoder;
import app.media.BaseEncoder;
import app.media.EffectPipeline;
import app.media.Muxer;
import app.media.TimestampClock;

public final class StopRecordingTask implements Runnable {

    public final CameraPreviewRenderer fragment;

    public StopRecordingTask(CameraPreviewRenderer fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void run() {
        EffectPipeline filterPipeline = fragment.effectPipeline;
        synchronized (filterPipeline) {
            Objects.requireNonNull(filterPipeline.logger);
            // State 3 is the stopped state, so a repeated stop only logs a warning.
            if (filterPipeline.state == 3) {
                filterPipeline.logger.warn("state error:" + filterPipeline.state);
            } else {
                filterPipeline.state = 3;
                Muxer muxer = filterPipeline.muxer;
                // The stopped flag and end of stream are set under the muxer's lock, and notifyAll
                // wakes every thread waiting on the muxer.
                synchronized (muxer) {
                    muxer.stopped = true;
                    for (BaseEncoder baseEncoder : (HashSet<BaseEncoder>) muxer.encoders) {
                        baseEncoder.endOfStream();
                    }
                    muxer.notifyAll();
                }
                filterPipeline.muxer = null;
                TimestampClock timestampClock = filterPipeline.decoder;
                if (timestampClock != null) {
                    // Clearing recording and notifying wakes any thread waiting on the clock,
                    // undoing the flag set at start.
                    synchronized (timestampClock) {
                        timestampClock.recording = false;
                        timestampClock.notifyAll();
                    }
                    filterPipeline.decoder = null;
                }
                BaseSink baseSink = filterPipeline.audioSink;
                if (baseSink != null) {
                    synchronized (baseSink) {
                        // pendingWaitUs is when the sink was held (-1: not held). Releasing it shifts
                        // firstSystemTimeUs by the held span, e.g. held at 1,000,000 µs and now
                        // 3,500,000 µs adds 2,500,000, unless firstSystemTimeUs is -1.
                        if (baseSink.pendingWaitUs != -1) {
                            if (baseSink.firstSystemTimeUs != -1) {
                                baseSink.firstSystemTimeUs += (System.nanoTime() / 1000) - baseSink.pendingWaitUs;
                            }
                            baseSink.pendingWaitUs = -1;
                            baseSink.notifyAll();
                        }
                    }
                    filterPipeline.audioSink = null;
                }
                BaseDecoder baseDecoder = filterPipeline.audioDecoder;
                if (baseDecoder != null) {
                    baseDecoder.awaitFrame();
                    filterPipeline.audioDecoder = null;
                }
                // The pipeline's callback is an EglRenderer that is asked to exit and then
                // dropped.
                EglRenderer eglRenderer = filterPipeline.callback;
                if (eglRenderer != null) {
                    eglRenderer.requestExit();
                    filterPipeline.callback = null;
                }
            }
        }
        // This runs after the lock is released, on every call.
        fragment.effectPipeline.muxerListener = null;
    }
}
