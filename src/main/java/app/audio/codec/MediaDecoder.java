/*
 * Base for extractor-driven decoders. It holds the extractor, codec and buffer arrays, and each
 * feedInput call moves one sample from the extractor into the codec with a rewritten timestamp.
 * Subclasses create the codec and buffers, and a decode thread calls feedInput repeatedly and
 * drains the output. Seek, stop and loop requests are flags that feedInput acts on under the
 * object lock. stop blocks until the decode thread sets finished.
 */
package app.audio.codec;

import android.media.MediaCodec;
import android.media.MediaExtractor;

import app.log.TagLogger;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class MediaDecoder {

    public TagLogger log;
    public String tag;
    public MediaExtractor extractor;
    public MediaCodec codec;
    public ByteBuffer[] inputBuffers, outputBuffers;
    public SampleListener listener;
    public DecodeFinishListener finishListener;
    public boolean running = false;
    public int trackIndex = -1;
    public boolean outputEnded = false, stopped = false;
    public long lastSampleTime = -1, timeOffset = -1,
            startTimeUs = -1, endTimeUs = -1;
    public int seekMode = MediaExtractor.SEEK_TO_CLOSEST_SYNC;
    public boolean loop = false;
    public boolean seekRequested = false;
    public boolean stopRequested = false;
    public boolean finished = false;


    public interface DecodeFinishListener {
        void onFinished(MediaDecoder decoder);
    }

    public MediaDecoder(String path) {
        log = new TagLogger(getClass().getSimpleName());
        tag = "MediaDecoder";
        extractor = new MediaExtractor();
        try {
            // A bad path is only logged, which leaves the extractor without a source.
            extractor.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void feedInput() {
        // A pending stop sends an empty end-of-stream sample straight to the listener, stamped
        // with the last output time. From then on, no more input is queued.
        if(stopRequested) {
            stopRequested = false;
            outputEnded = stopped = true;
            if(listener != null) listener.onData(new OutputSample(null, 0, timeOffset, MediaCodec.BUFFER_FLAG_END_OF_STREAM));
        }
        if(outputEnded) {
            return;
        }

        // Seeks to startTimeUs (or 0) and rebases lastSampleTime on the sample actually found, so
        // output time carries on from timeOffset without a jump.
        if(seekRequested) {
            extractor.seekTo(startTimeUs > 0? startTimeUs: 0, seekMode);
            startTimeUs = lastSampleTime = extractor.getSampleTime();
            seekRequested = false;
            notifyAll();
        }

        int index;
        try {
            index = codec.dequeueInputBuffer(10000);
        } catch (Exception e) {
            e.printStackTrace();
            index = -1;
        }
        if (index < 0) {
            return;
        }
        ByteBuffer buffer = inputBuffers[index];
        int size = extractor.readSampleData(buffer, 0);
        long pts = extractor.getSampleTime();

        long presentationTimeUs = 0;

        // Output time runs continuously from zero: each sample adds its gap from the previous
        // sample to the last output time. For example, samples at 5000000 and 5023000 give 0 and
        // then 23000. After a loop rewind the gap is measured from the new position, so time keeps
        // rising.
        if (lastSampleTime == -1) {
            // the first sample starts at zero
            presentationTimeUs = 0;
        } else if (pts < 0) {
            // A negative pts means there is no current sample, so the last output time is reused.
            presentationTimeUs = timeOffset;
        } else {
            presentationTimeUs = pts - lastSampleTime + timeOffset;
        }

        // A negative size means no sample is left, and an endTimeUs of 0 or less means there is no
        // end bound.
        if (size >= 0 && (endTimeUs <= 0 || pts < endTimeUs)) {
            codec.queueInputBuffer(index, 0, size, presentationTimeUs, 0);
            extractor.advance();
            lastSampleTime = pts;
        } else {
            int flags = 0;
            // When looping, the extractor rewinds and an empty buffer with no flags is queued,
            // instead of ending the stream.
            if(loop) {
                extractor.seekTo(startTimeUs > 0? startTimeUs: 0, seekMode);
                lastSampleTime = extractor.getSampleTime();
            } else {
                outputEnded = true;
                flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            }
            codec.queueInputBuffer(index, 0, 0, presentationTimeUs, flags);
        }
        // the next sample continues from this timestamp
        timeOffset = presentationTimeUs;
    }

    public synchronized void wakeUp() {
        notifyAll();
    }

    /**
     * Returns at once if the codec was never started. Otherwise it sets the request and waits on
     * this object, which releases the lock so feedInput can run. It returns once the decode thread
     * has marked finished and called wakeUp.
     */
    synchronized public void stop() {
        if(!running) {
            return;
        }

        stopRequested = true;
        while(!finished) {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
