/* Stand-in for the WebRTC Android library (org.webrtc), which no registry serves: a renderer and a
 * media device, so a plain stand-in with the members the app calls; no media flows. */
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class InitializationOptions {
        final Context context;
        final String fieldTrials;

        InitializationOptions(Context context, String fieldTrials) {
            this.context = context;
            this.fieldTrials = fieldTrials;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context context;
            private String fieldTrials = "";

            Builder(Context context) {
                this.context = context;
            }

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public Builder setEnableVideoHwAcceleration(boolean enable) {
                return this;
            }

            public Builder setEnableInternalTracer(boolean enable) {
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(context, fieldTrials);
            }
        }
    }

    private static volatile boolean initialized;
    private final Options options;

    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public PeerConnectionFactory(Options options) {
        this.options = options;
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration config, MediaConstraints constraints,
            PeerConnection.Observer observer) {
        return new PeerConnection(config, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(VideoCapturer capturer) {
        return new VideoSource(capturer);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id, source);
    }

    public void dispose() {
    }
}
