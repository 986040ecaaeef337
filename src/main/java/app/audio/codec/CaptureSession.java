/*
 * Starts and stops one recording into an MPEG-4 file. startRecording builds a MuxerWrapper and a
 * VideoEncoder, then takes one of two paths: it plays a music file through an AudioTrack on a
 * decode thread, or it records audio through an AudioRecorder that feeds an AudioEncoder. It then
 * starts each stage held in the muxer's stage set. stopRecording asks the muxer to stop before it
 * tears down the sources and the GL thread. Both methods are synchronized and guarded by state, so
 * a start is accepted only when stopped and a stop only when not stopped.
 */
package app.audio.codec;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.text.TextUtils;

import app.filter.gpu.ImageFilter;
import app.gl.render.EglSurfaceHolder;
import app.gl.render.GLThread;
import app.log.TagLogger;
import app.media.audio.AudioTrackSink;
import app.media.audio.CodecFeeder;
import gpu.filter.framebuffer.Bindable;

public class CaptureSession {
    public TagLogger logger = new TagLogger(CaptureSession.class.getSimpleName());

    public MuxerWrapper muxer;
    public int videoWidth, videoHeight;
    public AudioDecoder fileReader;
    public AudioRecorder videoSource;
    public AudioTrackSink audioPlayer;
    public VideoEncoder videoEncoder;
    public GLThread frameRenderer = null;

    public ImageFilter toFramebufferFilter = new ImageFilter();
    public ImageFilter videoFilter = new ImageFilter();

    public Bindable frameSink;
    public EglSurfaceHolder eglState;
    public MuxerWrapper.MuxerCallback muxerListener = null;

    public static final int STATE_FRAMING = 1;
    public static final int STATE_STOPPED = 3;

    /**
     * Only startRecording sets this to STATE_FRAMING, and only stopRecording sets it back to
     * STATE_STOPPED.
     */
    public int state = STATE_STOPPED;

    public CaptureSession() {
        toFramebufferFilter.label = "ToFramebufferFilter";
        videoFilter.label = "VideoFilter";
    }

    public synchronized void startRecording(String musicPath, String videoOut) {
        // A second start while framing is logged and ignored, so the live muxer and encoders are
        // not replaced.
        if (state != STATE_STOPPED) {
            logger.log("state error:" + state);
            return;
        }
        muxer = new MuxerWrapper(videoOut, muxerListener);
        // A file that could not be created leaves no MediaMuxer: the recording does not start.
        if (muxer.mediaMuxer == null) {
            return;
        }
        // The encoder reads videoWidth and videoHeight at this point, so they must be set before
        // startRecording is called.
        videoEncoder = new VideoEncoder(muxer, videoWidth, videoHeight);
        if (!TextUtils.isEmpty(musicPath)) {
            fileReader = new AudioDecoder(musicPath);
            fileReader.loop = true;
            if (fileReader.selectAudioTrack()) {
                audioPlayer = new AudioTrackSink();
                // play the selected track of the music file
                MediaFormat trackFormat = fileReader.extractor.getTrackFormat(fileReader.trackIndex);
                int sampleRate = trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                int channelCount = trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                // The multiplication runs before the division: stereo gives 2 * 88200 = 176400, /
                // 100 = 1764, * 8 = 14112 bytes, and mono gives 7056 bytes.
                int bufferSize = channelCount * 88200 / 100 * 8;
                AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
                // If play fails, the error is only printed and the track is still handed to the
                // sink.
                try {
                    track.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                audioPlayer.audioTrack = track;

                // Decoded audio goes to audioPlayer, which writes it to the AudioTrack.
                fileReader.listener = audioPlayer;
                // The decode thread is started only if the reader reports running; otherwise no
                // audio is pushed to the track.
                if (fileReader.running) {
                    Thread thread = new DecodeThread(fileReader);
                    thread.setName(fileReader.tag);
                    thread.start();
                }
            } else {
                // Without an audio track the recording still goes ahead with video only, and state
                // still becomes STATE_FRAMING.
                logger.log("no audio track:" + musicPath);
            }
        } else {
            // Without music, microphone audio is encoded into the same muxer alongside the video.
            AudioEncoder audioRecorder = new AudioEncoder(muxer, 1);
            videoSource = new AudioRecorder(muxer, new CodecFeeder(audioRecorder));

            videoSource.start();
        }

        // The music branch adds no audio encoder here, so the muxer waits only for whichever
        // stages are in its set.
        for (MediaEncoder stage : muxer.stages) {
            stage.start();
        }
        state = STATE_FRAMING;
    }

    public synchronized void stopRecording() {
        if (state == STATE_STOPPED) {
            logger.log("state error:" + state);
            return;
        }

        // The flag flips first, so the early-return guard turns away any repeat stop even if a
        // later step throws.
        state = STATE_STOPPED;

        // requestStop tells each stage to finish and blocks further writes. The wrapper finalizes
        // the file itself once every stage reports finished, so dropping the reference here does
        // not cut that short.
        muxer.requestStop();
        muxer = null;

        if (null != videoSource) {
            videoSource.stop();
            videoSource = null;
        }

        if (null != audioPlayer) {
            audioPlayer.stop();
            audioPlayer = null;
        }

        if (null != fileReader) {
            fileReader.stop();
            fileReader = null;
        }

        // frameRenderer starts as null and is never assigned in this class, so the quit runs only
        // if it was set from outside.
        if (null != frameRenderer) {
            frameRenderer.quit();
            frameRenderer = null;
        }
    }

    public synchronized int getState() {
        return state;
    }
}
