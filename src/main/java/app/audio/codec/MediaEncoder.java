/*
 * Base for encoders that share one MuxerWrapper, with each encoder registering itself with the
 * muxer at construction. The inner OutputDrainer, run on its own thread, pulls encoded buffers
 * from codec and writes them to this encoder's muxer track. The track is added when the codec
 * reports its output format, and the drainer then waits for the muxer to start. At end of stream
 * it tears down the codec and reports this encoder finished to the muxer. codec must be created
 * and started before the drainer runs.
 */
package app.audio.codec;

import android.media.MediaCodec;
import android.util.Log;

import app.log.TagLogger;

import java.nio.ByteBuffer;

public abstract class MediaEncoder {
    public TagLogger log;
    public final MuxerWrapper muxer;
    public int trackIndex = 0;
    /**
     * Stays -1 until the format-changed notice adds a muxer track.
     */
    public int outputTrack = -1;
    public MediaCodec codec = null;

    public MediaEncoder(MuxerWrapper muxer) {
        log = new TagLogger(getClass().getSimpleName());
        this.muxer = muxer;
        muxer.addStage(this);
    }

    public abstract void start();

    /**
     * Hook called with each non-empty sample's info just before the sample is written to the
     * muxer. The default does nothing.
     */
    public void onOutputInfo(MediaCodec.BufferInfo info) {
    }

    public void onFinish() {
    }

    public class OutputDrainer implements Runnable {
        public ByteBuffer[] outputBuffers = null;
        public MediaCodec.BufferInfo bufferInfo = null;
        public boolean finished = false;

        @Override
        public void run() {
            outputBuffers = codec.getOutputBuffers();
            bufferInfo = new MediaCodec.BufferInfo();
            while (!finished) {
                drainOutput();
            }
        }

        public final void drainOutput() {
            int status;
            try {
                status = codec.dequeueOutputBuffer(bufferInfo, 20000);
            } catch (IllegalStateException e) {
                log.log("dequeue output buffer error:" + e.getMessage());
                status = MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            // On a timeout, the drainer blocks on the muxer while it is accepting, until the muxer
            // is notified. Otherwise it returns at once and the loop tries again.
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                synchronized (muxer) {
                    if(muxer.getAccepting()) {
                        try {
                            muxer.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            } else if (status == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = codec.getOutputBuffers();
                return;
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The output format must arrive before the muxer starts, and a notice after that
                // point is treated as fatal.
                if(muxer.getStarted()) {
                    throw new RuntimeException("format changed twice");
                }
                // Adds the track and marks this encoder ready, then polls every 100 ms until the
                // muxer starts or a stop is requested. If the muxer never starts, it only logs,
                // and the next drain call carries on.
                outputTrack = muxer.addTrack(codec.getOutputFormat());
                muxer.markReady(MediaEncoder.this);
                if(muxer.getStarted()) {
                    return;
                }

                synchronized (muxer) {
                    for (; !muxer.getStarted() && !muxer.getStopRequested(); ) {
                        try {
                            // wait for all stage ready
                            muxer.wait(100);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }

                if (!muxer.getStarted()) {
                    if(log.logLevel <= Log.DEBUG) Log.w(log.tag, "muxer is not start");
                }
                return;
            } else if (status < 0) {
                log.log("unexpected status:" + status);
                // ignore
            } else {
                ByteBuffer buf = outputBuffers[status];

                // Codec-config buffers hold codec setup data rather than samples. Zeroing their
                // size keeps them out of the muxer while the buffer is still released below.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0) {

                    onOutputInfo(bufferInfo);
                    muxer.writeSample(outputTrack, buf, bufferInfo);
                }

                codec.releaseOutputBuffer(status, false);
                // End of stream stops the drain loop. Each teardown step is guarded on its own so
                // one failure does not skip the rest, and the muxer is told last.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    finished = true;
                    try {
                        codec.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        codec.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        codec.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MediaEncoder.this.muxer.markFinished(MediaEncoder.this);
                }
            }
        }
    }
}
