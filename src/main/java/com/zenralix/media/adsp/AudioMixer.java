/*
 * Mixes registered Source objects through a native mixer identified by handle, and delivers 16-bit
 * output either on demand through the process overloads or from a background thread. In thread
 * mode a pool of four MixerOutput buffers cycles between freeBuffers and filledBuffers. The thread
 * takes a free buffer, passes it to Native.processShort and queues it as filled, while the
 * consumer drains filled buffers and returns them. The thread ends once no source is playing or it
 * is interrupted, and then queues a finished marker. The same ReentrantLock is handed to every
 * Source, so their SoundTouch-named native calls are serialized.
 */
package com.zenralix.media.adsp;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class AudioMixer {
    private static final String TAG = "AudioMixer";
    private int samplingRate;
    private int channelCount;
    private long handle;
    /**
     * A CopyOnWriteArrayList, because the mixer thread iterates it in havePlayingSource while
     * other threads add or remove sources.
     */
    private List<Source> audioSources;

    private LinkedBlockingQueue<MixerOutput> freeBuffers;

    private LinkedBlockingQueue<MixerOutput> filledBuffers;

    private Thread mixerThread;

    private ReentrantLock lock;

    /**
     * True only while process(callback, ...) is running. It makes dequeueOutputBuffer and
     * releaseOutputBuffer do nothing, so an outside caller cannot take buffers from the callback
     * loop.
     */
    private boolean useMixerCallback;

    public static interface AudioMixerCallback {
        public void onAudioSamples(short[] buffer);

        public void onAudioFinished();
    }

    /**
     * A finished instance has a null outputBuffer and only signals the end of the stream, so
     * callers must check isFinished before reading the array.
     */
    public static class MixerOutput {
        private short[] outputBuffer;

        private boolean finished;

        private MixerOutput(final int size) {
            outputBuffer = new short[size];
            finished = false;
        }

        private MixerOutput() {
            finished = true;
        }

        public short[] getOutputBuffer() {
            return outputBuffer;
        }

        public boolean isFinished() {
            return finished;
        }

    }

    public AudioMixer(final int samplingRate, final int channelCount) {
        this.samplingRate = samplingRate;
        this.channelCount = channelCount;
        audioSources = new CopyOnWriteArrayList<Source>();
        lock = new ReentrantLock();
        // The native mixer receives this instance along with the format. handle is the key for
        // every later native call until release sets it to 0.
        handle = Native.init(samplingRate, channelCount, this);
    }

    private final void startMixerThread(final int outputBufferLength) {
        filledBuffers = new LinkedBlockingQueue<AudioMixer.MixerOutput>();
        freeBuffers = new LinkedBlockingQueue<AudioMixer.MixerOutput>();
        // Four buffers bound how far the thread can run ahead: with four unreturned buffers it
        // blocks in take. Each buffer holds outputBufferLength interleaved frames, so 1024 frames
        // in stereo gives 2048 shorts.
        for (int i = 0; i < 4; i++) {
            freeBuffers.add(new MixerOutput(outputBufferLength * this.channelCount));
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The check runs before each buffer, so if no source is playing at start the
                    // loop never runs and only the finished marker is queued.
                    while (havePlayingSource() && !Thread.interrupted()) {
                        MixerOutput output = freeBuffers.take();
                        Native.processShort(handle, output.outputBuffer, 0, output.outputBuffer.length);
                        filledBuffers.offer(output);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Queued after a normal exit, an interrupt or an exception alike, so a consumer
                // blocked on filledBuffers always wakes.
                filledBuffers.offer(new MixerOutput());
            }
        };
        mixerThread = new Thread(runnable, "MixerThread");
        mixerThread.start();
    }

    private final void stopMixerThread() {
        if (mixerThread != null) {
            // Interrupting breaks a take that is blocked on freeBuffers, and the thread then ends
            // through its catch.
            mixerThread.interrupt();
            try {
                mixerThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mixerThread = null;
        }
        // Nulling the queues makes dequeueOutputBuffer return null and releaseOutputBuffer ignore
        // buffers from then on.
        filledBuffers = null;
        freeBuffers = null;
    }

    /**
     * Returns null when the thread was never started, during callback mode, or when the timeout
     * passes with nothing filled. Otherwise it returns the next filled buffer or the finished
     * marker.
     */
    public MixerOutput dequeueOutputBuffer(int timeoutMs) throws InterruptedException {
        if (filledBuffers == null) {
            return null;
        }
        if (useMixerCallback) {
            return null;
        }
        return filledBuffers.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public boolean havePlayingSource() {
        for (Source source : audioSources) {
            if (source.getState() == Source.State.STATE_PLAYING) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning buffers is what lets the mixer thread continue. A buffer that is not returned is
     * lost from the pool.
     */
    public void releaseOutputBuffer(MixerOutput output) {
        if (output.finished) {
            return;
        }
        if (freeBuffers == null) {
            return;
        }
        if (useMixerCallback) {
            return;
        }
        freeBuffers.offer(output);
    }

    /**
     * Pull mode: starts the thread and returns at once. Read results with dequeueOutputBuffer.
     */
    public void start(final int outputBufferLength) {
        process(null, outputBufferLength);
    }

    public void stop() {
        if (mixerThread == null) {
            return;
        }
        stopMixerThread();
    }

    public void process(short[] buffer, final int offset, final int length) {
        // length counts shorts and must cover whole frames, so in stereo 1024 is accepted and 1023
        // is silently ignored. Calls are also ignored while the mixer thread is running.
        if (length % channelCount != 0) {
            return;
        }
        if (mixerThread != null) {
            return;
        }
        Native.processShort(handle, buffer, offset, length);
    }

    public void process(byte[] buffer, final int offset, final int length) {
        // length here counts bytes of 16-bit samples, so it must be a multiple of channelCount *
        // 2, which for stereo is a multiple of 4.
        if (length % (channelCount * 2) != 0) {
            return;
        }
        if (mixerThread != null) {
            return;
        }
        Native.processByte(handle, buffer, offset, length);
    }

    public void process(Buffer buffer, final int offset, final int length) {
        if (length % (channelCount * 2) != 0) {
            return;
        }
        if (mixerThread != null) {
            return;
        }
        Native.processBuffer(handle, buffer, offset, length);
    }

    /**
     * With a callback this blocks the caller until the thread ends, calling onAudioSamples for
     * each filled buffer. The array goes straight back to the pool, so the callback must copy
     * anything it keeps. With null it behaves like start.
     */
    public void process(AudioMixerCallback callback, final int outputBufferLength) {
        if (mixerThread != null) {
            return;
        }

        if (callback != null) {
            useMixerCallback = true;

            startMixerThread(outputBufferLength);

            try {
                while (true) {
                    MixerOutput output = filledBuffers.take();
                    if (output.finished) {
                        break;
                    } else {
                        callback.onAudioSamples(output.outputBuffer);
                        freeBuffers.offer(output);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Joins the already finishing thread and clears the queues before onAudioFinished
            // runs.
            stopMixerThread();

            useMixerCallback = false;

            callback.onAudioFinished();

        } else {
            startMixerThread(outputBufferLength);
        }

    }

    /**
     * Take and release the lock that is shared with every Source.
     */
    private final void onLock() {
        lock.lock();
    }

    private final void onUnlock() {
        lock.unlock();
    }

    @Override
    public void finalize() throws Throwable {
        release();
    }

    public int getChannelCount() {
        return channelCount;
    }

    public long getHandle() {
        return handle;
    }

    public ReentrantLock getLock() {
        return lock;
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    public void performAddSource(final Source source) {
        audioSources.add(source);
    }

    public void performReleaseSource(final Source source) {
        audioSources.remove(source);

    }

    public void release() {
        // Stopping the thread first means it is no longer calling into the native mixer when the
        // handle is destroyed.
        stopMixerThread();
        if (handle != 0) {
            // Copied because each Source.release calls performReleaseSource, which removes that
            // source from audioSources while the loop runs.
            List<Source> sources = new ArrayList<Source>(audioSources);
            for (Source source : sources) {
                source.release();
            }
            audioSources.clear();
            Native.destroy(handle);
            // Zeroing handle lets a second call, such as from finalize, skip the native teardown.
            handle = 0;
        }
    }

    public void setMasterGain(final double gain) {
        Native.setMasterGain(handle, gain);
    }

}
