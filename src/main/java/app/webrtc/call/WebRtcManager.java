/*
 * Holds one process-wide WebRTC setup: a lazily built PeerConnectionFactory, an ICE server list,
 * and a single local media stream with one video track and one audio track. initFactory must run
 * before the stream and track methods, which use the factory field directly. createLocalStream
 * builds the stream once under lock and reuses it afterwards. The track helpers keep their sources
 * on the manager so that other code can reach them.
 */
package app.webrtc.call;

import android.content.Context;
import android.os.Build;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioTrack;

import app.rtc.call.CallManager;

public class WebRtcManager {

    public List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    public PeerConnectionFactory factory;
    public MediaStream localStream;
    public VideoSource videoSource;
    public VideoTrack videoTrack;
    public AudioSource audioSource;
    public boolean initialized = false;

    /**
     * Single shared instance created when the class loads; InitFactoryRunnable reaches the factory
     * through it.
     */
    public static WebRtcManager instance = new WebRtcManager();
    public Object lock = new Object();

    /**
     * Global WebRTC initialization runs only while initialized is false, before any factory is
     * made; the factory is built on the first call and the same instance is returned on every
     * later call.
     */
    public PeerConnectionFactory initFactory(Context context) {
        if (!initialized) {
            // Static audio flags are set before initialization: the device is blacklisted for
            // OpenSL ES, audio processing is enabled through CallManager, and earpiece use is
            // switched off.
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
            CallManager.enableAudioProcessing();
            WebRtcAudioTrack.setUseEarPiece(false);

            // Turns on the WebRTC-IntelVP8 field trial, hardware video acceleration and the
            // internal tracer.
            PeerConnectionFactory.InitializationOptions options =
                    PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext())
                            .setFieldTrials("WebRTC-IntelVP8/Enabled/")
                            .setEnableVideoHwAcceleration(true)
                            .setEnableInternalTracer(true)
                            .createInitializationOptions();
            PeerConnectionFactory.initialize(options);
            initialized = true;
        }
        if (factory == null) {
            PeerConnectionFactory.Options factoryOptions = new PeerConnectionFactory.Options();
            // A zero ignore mask excludes no network type; encryption and the network monitor both
            // stay enabled.
            factoryOptions.networkIgnoreMask = 0;
            factoryOptions.disableEncryption = false;
            factoryOptions.disableNetworkMonitor = false;

            factory = new PeerConnectionFactory(factoryOptions);
        }
        return factory;
    }

    /**
     * Returns the one shared local stream, building it on the first call; later calls return it
     * and ignore their capturer. A null capturer falls back to the front camera from
     * ImageBindingAdapter.
     */
    public MediaStream createLocalStream(VideoCapturer capturer) {
        synchronized (lock) {
            if (localStream == null) {
                VideoCapturer videoCapturer = capturer != null ? capturer : ImageBindingAdapter.createFrontCamera();
                // The random suffix ties the track ids to this stream; for example, Local123 gives
                // the tracks Local123v0 and Local123a0.
                String mediaId = "Local" + new Random().nextInt();
                localStream = factory.createLocalMediaStream(mediaId);
                // The track helpers lock the same object again; Java monitors are reentrant, so
                // these calls do not block inside this block.
                localStream.addTrack(createVideoTrack(videoCapturer, mediaId));
                localStream.addTrack(createAudioTrack(mediaId));
            }
            return localStream;
        }
    }

    /**
     * Each call creates a new audio source with empty constraints and overwrites audioSource, so
     * the manager keeps only the latest one.
     */
    public final AudioTrack createAudioTrack(String mediaId) {
        synchronized (lock) {
            MediaConstraints audioConstraints = new MediaConstraints();
            audioSource = factory.createAudioSource(audioConstraints);
            AudioTrack result = factory.createAudioTrack(mediaId + "a0", audioSource);
            result.setEnabled(true);
            return result;
        }
    }

    /**
     * Starts capture here, at 1920x1080 on boards reporting m3note and 640x480 elsewhere, both at
     * 20 fps; the capturer is used without a null check and is recorded only through videoSource.
     */
    public final VideoTrack createVideoTrack(VideoCapturer capturer, String mediaId) {
        synchronized (lock) {
            videoSource = factory.createVideoSource(capturer);
            if (Build.BOARD.equals("m3note")) capturer.startCapture(1920, 1080, 20);
            else capturer.startCapture(640, 480, 20);
            VideoTrack result = factory.createVideoTrack(mediaId + "v0", videoSource);
            videoTrack = result;
            result.setEnabled(true);
            return result;
        }
    }

}
