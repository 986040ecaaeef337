/*
 * Captures 16-bit mono microphone PCM at 44100 Hz on its own thread and hands each chunk, with a
 * timestamp, to a SampleListener. When it is done it sends an empty end-of-stream sample. start
 * spawns the loop, and stop clears the recording flag and wakes a loop waiting in the paused
 * state. The loop waits for the muxer to report started before reading anything. Timestamps come
 * from elapsedTimeUs, which chains wall-clock deltas starting from zero.
 */
package app.audio.codec;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.util.Log;

import app.log.TagLogger;

import java.nio.ByteBuffer;

public class AudioRecorder {
    public MuxerWrapper muxer;
    public SampleListener listener;
    public TagLogger log;
    public boolean recording = false, paused = false;
    /**
     * A ptsBase of -1 means no timestamp has been issued yet. lastNanoTime holds the previous
     * call's clock reading in microseconds.
     */
    public long ptsBase = -1;
    public long lastNanoTime = -1;

    public AudioRecorder(MuxerWrapper muxer, SampleListener listener) {
        log = new TagLogger(AudioRecorder.class.getSimpleName());
        this.muxer = muxer;
        this.listener = listener;
    }

    public void recordLoop() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        int RECORDER_SAMPLERATE = 44100;
        int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
        int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;


        int minBufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE,
                RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);

        int bufferFrames = 1024;
        // The default is 25600 bytes. If the platform minimum is larger, the size is rounded up to
        // whole 1024-frame blocks at two bytes per mono 16-bit frame. For example, a minimum of
        // 30000 gives (30000/1024 + 1) * 1024 * 2 = 30 * 2048 = 61440.
        int bufferSize = 25600;
        if(bufferSize < minBufferSize) {
            bufferSize = (minBufferSize/bufferFrames + 1)* bufferFrames * 2;
        }

        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    RECORDER_SAMPLERATE, RECORDER_CHANNELS,
                    RECORDER_AUDIO_ENCODING, bufferSize);
            // A recorder that fails to initialize is released and treated as absent, just like one
            // whose constructor threw.
            if(audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                audioRecord = null;
            }
        } catch (Exception e) {
            // no recorder available
        }

        // Polls every 100 ms under the muxer lock until the muxer starts. An interrupt ends the
        // wait, and if the muxer still has not started, the method returns without sending
        // anything.
        if(!muxer.getStarted()) {
            synchronized (muxer) {
                for (; !muxer.getStarted(); ) {
                    try {
                        muxer.wait(100);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }

            if(!muxer.getStarted()) {
                if(log.logLevel <= Log.DEBUG) Log.w(log.tag, "muxer is not start");
                return;
            }
        }

        // Without a recorder only end-of-stream goes out, once the muxer (and so the encoder) has
        // started.
        if(audioRecord == null) {
            listener.onData(new OutputSample(null, 0, elapsedTimeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM));
            return;
        }

        try {
            // Each read asks for up to 1024 bytes, which is 512 mono 16-bit frames.
            ByteBuffer buf = ByteBuffer.allocateDirect(1024);
            int readBytes = 0;
            int errors = 0;
            audioRecord.startRecording();
            while (recording) {
                synchronized (this) {
                    if (paused) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                buf.clear();
                readBytes = audioRecord.read(buf, 1024);
                if (readBytes > 0) {
                    // Setting the position and then flipping leaves the buffer readable from 0 to
                    // readBytes.
                    buf.position(readBytes);
                    buf.flip();
                    // recording is checked again after the blocking read, so no data sample goes
                    // out once stop has run.
                    if (recording) {
                        listener.onData(new OutputSample(buf, readBytes, elapsedTimeUs(), 0));
                    }
                } else if (++errors >= 3) {
                    // The error count is never reset, so the third failed read in total (not the
                    // third in a row) ends recording. End-of-stream is still sent below.
                    break;
                }
            }
            listener.onData(new OutputSample(null, 0, elapsedTimeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM));

        } finally {
            // This runs even if a listener call throws, so the recorder is always stopped and
            // released.
            audioRecord.stop();
            audioRecord.release();
        }
    }

    /**
     * The first call returns 0, and each later call adds the microseconds elapsed since the
     * previous call. For example, calls at clock readings of 1000000 and 1020000 return 0 and then
     * 20000.
     */
    public final long elapsedTimeUs() {
        long t = System.nanoTime()/1000;
        long pts;
        if(ptsBase == -1) {
            pts = 0;
        } else {
            pts = ptsBase + t - lastNanoTime;
        }
        ptsBase = pts;
        lastNanoTime = t;
        return pts;
    }

    public synchronized void start() {
        Thread recordThread = new Thread() {
            @Override
            public void run() {
                recordLoop();
            }
        };
        recordThread.setName("AudioRecorder");
        recording = true;
        recordThread.start();
    }

    public synchronized void stop() {
        recording = false;
        paused = false;
        notifyAll();
    }
}
