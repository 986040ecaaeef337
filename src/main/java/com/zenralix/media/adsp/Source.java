/*
 * Represents one input of an AudioMixer. It keeps the native source handle together with the
 * format and playback settings, and forwards each control to Native with the mixer handle and its
 * own. A subclass must call addToMixer to create the native source and join the mixer's list, and
 * until then handle is 0. Gain, pan, pitch and loop are stored in Java before being sent, and
 * their getters return these stored values, while state, length and position are read from the
 * native side each time. The SoundTouch-named calls hold the lock shared with the mixer.
 */
package com.zenralix.media.adsp;

import java.util.concurrent.locks.ReentrantLock;

public class Source {
    public enum State {
        STATE_STOPPED, STATE_PLAYING, STATE_PAUSED;
    }

    private static final String TAG = "AudioMixer";
    private int sampleRate;
    private int frameCount;
    private int channelCount;
    private int bitsPerSample;
    private long handle;
    private boolean loop;
    private double gain;
    private double pan;
    private double pitch;
    private AudioMixer audioMixer;
    /**
     * This is the mixer's lock, not a per-source one, so these calls are serialized against every
     * other source on the same mixer.
     */
    private ReentrantLock lock;

    public Source(AudioMixer audioMixer) {
        this.handle = 0;
        this.loop = false;
        this.gain = 1.0;
        this.pan = 0.0;
        this.pitch = 1.0;
        this.audioMixer = audioMixer;
        this.lock = audioMixer.getLock();
    }

    public boolean addToMixer(EventHandler eventHandler,
            final int sampleRate, final int channelCount,
            final int bitsPerSample, final int frameCount) {
        // Only mono or stereo and 8 or 16 bits are accepted. For example, 6 channels returns false
        // before any field is set.
        if (channelCount < 1 || channelCount > 2) {
            return false;
        }
        if (bitsPerSample != 8 && bitsPerSample != 16) {
            return false;
        }
        this.sampleRate = sampleRate;
        this.frameCount = frameCount;
        this.channelCount = channelCount;
        this.bitsPerSample = bitsPerSample;
        // frameCount is passed after channelCount, in the order Native.newSource expects.
        handle = Native.newSource(audioMixer.getHandle(), eventHandler,
                sampleRate, frameCount, channelCount, bitsPerSample);
        // On failure the source is not added to the mixer's list, so havePlayingSource never
        // counts it.
        if (handle == 0) {
            return false;
        }
        // Joining the list lets the mixer thread count this source when it decides whether to keep
        // running.
        audioMixer.performAddSource(this);
        return true;
    }

    public void enableSoundTouch(boolean enabled) {
        try {
            lock.lock();
            Native.setSoundProcessingEnabledLocked(audioMixer.getHandle(), handle, enabled);
        } finally {
            lock.unlock();
        }
    }

    public void flush() {
        try {
            lock.lock();
            Native.stFlushLocked(audioMixer.getHandle(), handle);
        } finally {
            lock.unlock();
        }
    }

    public State getState() {
        // Any code other than 0 or 1 is reported as paused.
        switch (Native.sourceState(audioMixer.getHandle(), handle)) {
        case 0:
            return State.STATE_STOPPED;
        case 1:
            return State.STATE_PLAYING;
        default:
            return State.STATE_PAUSED;
        }
    }

    public void pause() {
        Native.pause(audioMixer.getHandle(), handle);
    }

    public void play() {
        Native.play(audioMixer.getHandle(), handle);
    }

    public void release() {
        // The handle check makes a second call do nothing, which matters because
        // AudioMixer.release and finalize can both reach it. The source leaves the mixer's list
        // before its native side is destroyed.
        if (handle != 0) {
            audioMixer.performReleaseSource(this);
            Native.destroySource(audioMixer.getHandle(), handle);
            handle = 0;
        }
    }

    public void setGain(final double gain) {
        // The stored value is what getGain returns, with no read-back from native.
        this.gain = gain;
        Native.setGain(audioMixer.getHandle(), handle, gain);
    }

    public void setLoop(final boolean loop) {
        this.loop = loop;
        Native.setLoop(audioMixer.getHandle(), handle, loop);
    }

    public void setPan(final double pan) {
        this.pan = pan;
        Native.setPan(audioMixer.getHandle(), handle, pan);
    }

    public void setPitch(final double pitch) {
        this.pitch = pitch;
        Native.setPitch(audioMixer.getHandle(), handle, pitch);
    }

    public void setSoundTouchPitch(double pitch) {
        try {
            lock.lock();
            Native.setSTPitchLocked(audioMixer.getHandle(), handle, pitch);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchPitchOctaves(double pitchOctaves) {
        try {
            lock.lock();
            Native.setSTPitchOctavesLocked(audioMixer.getHandle(), handle, pitchOctaves);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchPitchSemiTones(double pitchSemiTones) {
        try {
            lock.lock();
            Native.setSTPitchSemiTonesLocked(audioMixer.getHandle(), handle, pitchSemiTones);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchRate(double rate) {
        try {
            lock.lock();
            Native.setRateLocked(audioMixer.getHandle(), handle, rate);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchRateChange(double rateChange) {
        try {
            lock.lock();
            Native.setRateChangeLocked(audioMixer.getHandle(), handle, rateChange);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchTempo(double tempo) {
        try {
            lock.lock();
            Native.setTempoLocked(audioMixer.getHandle(), handle, tempo);
        } finally {
            lock.unlock();
        }
    }

    public void setSoundTouchTempoChange(double tempoChange) {
        try {
            lock.lock();
            Native.setTempoChangeLocked(audioMixer.getHandle(), handle, tempoChange);
        } finally {
            lock.unlock();
        }
    }

    public void stop() {
        Native.stop(audioMixer.getHandle(), handle);
    }

    @Override
    public void finalize() throws Throwable {
        release();
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public double getGain() {
        return gain;
    }

    /**
     * Queried from the native source on each call, unlike the stored gain, pan and pitch.
     */
    public double getLengthInSeconds() {
        return Native.lengthInSeconds(audioMixer.getHandle(), handle);
    }

    public double getPan() {
        return pan;
    }

    public double getPitch() {
        return pitch;
    }

    public double getPositionInSeconds() {
        return Native.positionInSeconds(audioMixer.getHandle(), handle);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Read by MediaDecoderSource at end of stream to choose between restarting from startUs and
     * ending.
     */
    public boolean isLoop() {
        return loop;
    }

}
