/*
 * Declares the JNI entry points of the adsp library. The static initializer loads the library and
 * calls clInit before any other method here can run. All methods are static and keep no Java-side
 * state: a mixer is identified by the long returned from init and a source by the long returned
 * from newSource, and both are passed back on every call. The private processing setters are
 * reachable only through the public wrappers whose names end in Locked.
 */
package com.zenralix.media.adsp;

import java.nio.Buffer;

class Native {

    static {
        try {
            System.loadLibrary("adsp");
            clInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Native() {
    }

    public static native void clInit();

    public static native void destroy(long mixer);

    public static native void destroySource(long mixer, long source);

    public static native long init(int samplingRate, int channels,
            AudioMixer audioMixer);

    public static native double lengthInSeconds(long mixer, long source);

    /**
     * The argument order differs from Source.addToMixer, because frameCount comes before
     * channelCount here. Source passes the handler it was given, which MediaDecoderSource sets to
     * itself.
     */
    public static native long newSource(long mixer, EventHandler eventHandler,
            int sampleRate, int frameCount, int channelCount, int bitsPerSample);

    public static native void pause(long mixer, long source);

    public static native void play(long mixer, long source);

    public static native double positionInSeconds(long mixer, long source);

    /**
     * length is in bytes for processBuffer and processByte and in shorts for processShort.
     * AudioMixer checks that it covers whole frames before calling.
     */
    public static native void processBuffer(long mixer, Buffer buffer,
            int offset, int length);

    public static native void processByte(long mixer, byte[] buffer,
            int offset, int length);

    public static native void processShort(long mixer, short[] buffer,
            int offset, int length);

    public static native void setLoop(long mixer, long source, boolean loop);

    public static native void setMasterGain(long mixer, double gain);

    public static native void setGain(long mixer, long source, double gain);

    public static native void setPan(long mixer, long source, double pan);

    public static native void setPitch(long mixer, long source, double pitch);

    /**
     * Called only by the matching Locked wrappers below.
     */
    private static native void setRate(long mixer, long source, double rate);

    private static native void setRateChange(long mixer, long source,
            double rate);

    private static native void setSTPitch(long mixer, long source, double pitch);

    private static native void setSTPitchOctaves(long mixer, long source,
            double pitch);

    private static native void setSTPitchSemiTones(long mixer, long source,
            double pitch);

    private static native void setSoundProcessingEnabled(long mixer,
            long source, boolean enabled);

    private static native void setTempo(long mixer, long source, double tempo);

    private static native void setTempoChange(long mixer, long source,
            double tempo);

    /**
     * The Locked wrappers take no lock themselves. Source calls each of them, and stFlushLocked,
     * only while it holds the mixer's shared ReentrantLock.
     */
    public static void setRateChangeLocked(long mixer, long source, double rate) {
        setRateChange(mixer, source, rate);
    }

    public static void setRateLocked(long mixer, long source, double rate) {
        setRate(mixer, source, rate);
    }

    public static void setSTPitchLocked(long mixer, long source, double pitch) {
        setSTPitch(mixer, source, pitch);
    }

    public static void setSTPitchOctavesLocked(long mixer, long source,
            double pitch) {
        setSTPitchOctaves(mixer, source, pitch);
    }

    public static void setSTPitchSemiTonesLocked(long mixer, long source,
            double pitch) {
        setSTPitchSemiTones(mixer, source, pitch);
    }

    public static void setSoundProcessingEnabledLocked(long mixer, long source,
            boolean flag) {
        setSoundProcessingEnabled(mixer, source, flag);
    }

    public static void setTempoChangeLocked(long mixer, long source, double tempo) {
        setTempoChange(mixer, source, tempo);
    }

    public static void setTempoLocked(long mixer, long source, double tempo) {
        setTempo(mixer, source, tempo);
    }

    /**
     * Source.getState reads 0 as stopped, 1 as playing and any other value as paused.
     */
    public static native int sourceState(long mixer, long source);

    private static native void stFlush(long mixer, long source);

    public static void stFlushLocked(long mixer, long source) {
        stFlush(mixer, source);
    }

    public static native void stop(long mixer, long source);

}
