/*
 * Runs the decode loop for a MediaDecoder, which must be an AudioDecoder because of the cast. Each
 * pass calls feedInput and then drains at most one output buffer into the listener, until stopped
 * is set. After the loop it releases the extractor and codec and marks the decoder finished. It
 * then wakes any thread blocked in stop and notifies the finish listener.
 */
package app.audio.codec;

import android.media.MediaCodec;

public class DecodeThread extends Thread {
    public final MediaDecoder decoder;

    public DecodeThread(MediaDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void run() {
        MediaDecoder dec = this.decoder;
        // A positive start time is sought once before the loop begins. Any later seek goes through
        // feedInput.
        if(dec.startTimeUs > 0) {
            dec.extractor.seekTo(dec.startTimeUs, dec.seekMode);
        }
        while (dec.stopped == false) {
            dec.feedInput();
            AudioDecoder adec = (AudioDecoder) dec;
            // feedInput sets stopped when it handles a stop request, so the drain is skipped and
            // the loop exits.
            if (adec.stopped) {
                continue;
            }

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int index = -1;
            try {
                index = adec.codec.dequeueOutputBuffer(bufferInfo, 10000);
                // After a buffers-changed or format-changed notice, the dequeue is retried once
                // for each. Any other negative index simply restarts the loop.
                if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    adec.outputBuffers = adec.codec.getOutputBuffers();
                    index = adec.codec.dequeueOutputBuffer(bufferInfo, 10000);
                }
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    index = adec.codec.dequeueOutputBuffer(bufferInfo, 10000);
                }
                if (index < 0) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A codec error ends decoding, but the cleanup after the loop still runs.
                adec.stopped = true;
                continue;
            }

            // The listener sees the codec's own buffer before it is released, so it must use or
            // copy the data inside onData.
            if (adec.listener != null)
                adec.listener.onData(new OutputSample(adec.outputBuffers[index], bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags));
            try {
                adec.codec.releaseOutputBuffer(index, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                adec.stopped = true;
            }
        }
        if (dec.extractor != null) {
            dec.extractor.release();
            dec.extractor = null;
        }
        if (dec.codec != null) {
            try {
                dec.codec.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dec.codec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dec.codec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dec.codec = null;
        }
        // Setting finished and calling wakeUp is what lets a thread waiting in MediaDecoder.stop
        // return.
        dec.finished = true;
        dec.wakeUp();
        if(dec.finishListener != null) {
            dec.finishListener.onFinished(decoder);
        }
    }
}
