/*
 * Keeps one shared instance owning the WebRTC peer connection factory and the local media stream.
 * getPeerConnectionFactory must run first, since the track and stream methods all dereference
 * peerConnectionFactory. getLocalStream builds the stream once: it picks a front camera when no
 * capturer is given, starts capture, and adds one video and one audio track. Later calls return
 * that same stream whatever capturer they pass.
 */
package app.session;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Random;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioTrack;

import app.call.CallManager;

/**
 * 持有 WebRTC 工厂与本地媒体流的单例
 */
public final class PeerConnectionHolder {

    public ArrayList tracks = new ArrayList<>();
    public boolean factoryInitialized = false;
    /**
     * Held by createAudioTrack, createVideoTrack and getLocalStream while they build sources,
     * tracks and the stream.
     */
    public Object lock = new Object();

    public VideoSource videoSource;
    public AudioSource audioSource;

    public VideoTrack localVideoTrack;
    public MediaStream localStream;

    public PeerConnectionFactory peerConnectionFactory;
    public static PeerConnectionHolder instance = new PeerConnectionHolder();

    public AudioTrack createAudioTrack(String label) {
        synchronized (lock) {
            MediaConstraints audioConstraints = new MediaConstraints();
            // Each call replaces the stored audioSource with a new one.
            audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
            // The track id is the label plus "a0"; for example, label "Local42" gives "Local42a0".
            final AudioTrack track = peerConnectionFactory.createAudioTrack(label + "a0", audioSource);
            track.setEnabled(true);
            return track;
        }
    }

    public VideoTrack createVideoTrack(VideoCapturer capturer, String label) {
        synchronized (lock) {
            // Each call overwrites videoSource and localVideoTrack, and starts capture on the
            // given capturer.
            videoSource = peerConnectionFactory.createVideoSource(capturer);
            // Boards reporting "m3note" capture at 1920x1080, and all others at 640x480, both at
            // 20 frames per second.
            if (Build.BOARD.equals("m3note")) {
                capturer.startCapture(1920, 1080, 20);
            } else {
                capturer.startCapture(640, 480, 20);
            }
            localVideoTrack = peerConnectionFactory.createVideoTrack(label + "v0", videoSource);
            localVideoTrack.setEnabled(true);
            return localVideoTrack;
        }
    }

    public MediaStream getLocalStream(VideoCapturer capturer) {
        synchronized (lock) {
            if (localStream == null) {
                if (capturer == null) {
                    capturer = CameraFactory.createFrontCamera();
                }
                // Random.nextInt can be negative, so labels such as "Local-17" are possible.
                final String label = "Local" + new Random().nextInt();
                localStream = peerConnectionFactory.createLocalMediaStream(label);
                // The video track is added before the audio track, and both share the label
                // prefix.
                localStream.addTrack(createVideoTrack(capturer, label));
                localStream.addTrack(createAudioTrack(label));
            }
            return localStream;
        }
    }

    public PeerConnectionFactory getPeerConnectionFactory(Context applicationContext) {
        // The flag makes the process-wide WebRTC initialization, with the audio settings applied
        // before it, happen only once per holder.
        if (!factoryInitialized) {
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);

            CallManager.configureAudio();

            WebRtcAudioTrack.setUseEarPiece(false);

            // This enables the IntelVP8 field trial, video hardware acceleration and the internal
            // tracer, using the application context.
            PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions
                    .builder(applicationContext.getApplicationContext())
                    .setFieldTrials("WebRTC-IntelVP8/Enabled/")
                    .setEnableVideoHwAcceleration(true)
                    .setEnableInternalTracer(true)
                    .createInitializationOptions();

            PeerConnectionFactory.initialize(initializationOptions);
            factoryInitialized = true;
        }

        // The factory is built once; later calls return the cached instance and ignore the
        // context.
        if (peerConnectionFactory == null) {
            final PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            // A zero mask ignores no network adapter types, and encryption and the network monitor
            // stay enabled.
            options.networkIgnoreMask = 0;
            options.disableEncryption = false;
            options.disableNetworkMonitor = false;
            peerConnectionFactory = new PeerConnectionFactory(options);
        }
        return peerConnectionFactory;
    }
}
