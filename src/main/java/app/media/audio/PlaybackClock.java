/*
 * Delays each sample until the wall clock reaches its timestamp. The first sample fixes the link
 * between stream time and wall time. A pause is ended by moving that link forward by the paused
 * time, and onData blocks while a pause is set.
 */
package app.media.audio;

import app.audio.codec.OutputSample;
import app.audio.codec.SampleListener;
import app.log.TagLogger;

import android.media.MediaCodec;
import android.os.SystemClock;

/**
 * Paces incoming samples to real time using their presentation timestamps.
 */
public class PlaybackClock implements SampleListener {
    public TagLogger logger;
    /**
     * A value of -1 means unset. The first sample stores its timestamp here and the wall time in
     * playedUs.
     */
    public long basePresentationUs;
    public long playedUs;
    /**
     * A value of -1 means not paused. onData waits only while this is positive.
     */
    public long pausedAtUs;

    public PlaybackClock() {
        logger = new TagLogger(getClass().getSimpleName());
        basePresentationUs = -1;
        playedUs = -1;
        pausedAtUs = -1;
    }

    // Ends a pause: shifts the clock by the paused time and wakes waiting callers.
    public synchronized void pause() {
        if (pausedAtUs == -1) return;
        if(playedUs != -1){
            long currentUs = System.nanoTime()/1000;
            // Shifting playedUs delays every later deadline by the paused time. A 2000000 us pause
            // makes the following samples play 2 s later.
            playedUs += currentUs - pausedAtUs;
        }
        pausedAtUs = -1;
        synchronized(this) {
            this.notifyAll();
        }
    }

    @Override
    public void onData(OutputSample sample) {
        synchronized (this) {
            if(pausedAtUs > 0) {
                try {
                    int level = logger.logLevel;
                    // Releases the monitor so pause() can enter, and returns after its notifyAll.
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                int level = logger.logLevel;
            }
        }

        long currentUs = System.nanoTime()/1000;

        //play back in real time!
        MediaCodec.BufferInfo bufferInfo = sample.bufferInfo;
        if(basePresentationUs == -1) {
            basePresentationUs = bufferInfo.presentationTimeUs;
            playedUs = currentUs;
        }
        // For example, with base 0, playedUs 5000000, a sample timestamp of 40000 and now at
        // 5010000, the wait is 30 ms. A late sample gives a negative value and plays at once.
        long reqUs = playedUs + (bufferInfo.presentationTimeUs - basePresentationUs);
        long sleepMs = (reqUs - currentUs) / 1000;
        if(sleepMs > 0) {
            SystemClock.sleep(sleepMs);
        }
    }
}
