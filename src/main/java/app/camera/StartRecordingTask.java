/*
 * Starts a recording on a CameraPreviewRenderer's effect pipeline while holding the pipeline's
 * lock. Only from state 3 does it create a Muxer for the output path, a VideoEncoder at the
 * pipeline's size and an audio path, then it prepares every encoder in the muxer's set and sets
 * state 1. Audio comes either from decoding a source file into an AudioTrack or, when the source
 * is empty, from a capture thread that feeds an AudioEncoder through a TimestampClock. The
 * constructor sets source to null, so the capture path is taken.
 */
package app.camera;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Objects;

import media.sink.AudioTrackSink;
import media.sink.EncoderInputFeeder;

import app.media.AudioCaptureThread;
import app.media.AudioDecoder;
import app.media.AudioEncoder;
import app.media.BaseDecoder;
import app.media.BaseEncoder;
import app.media.CodecPumpThread;
import app.media.EffectPipeline;
import app.media.Muxer;
import app.media.TimestampClock;
import app.media.VideoEncoder;

public final class StartRecordingTask implements Runnable {

    public final CameraPreviewRenderer fragment;
    public final String source;
    public final String outputPath;
    public final Muxer.MuxerListener listener;

    public StartRecordingTask(CameraPreviewRenderer fragment, Muxer.MuxerListener listener, String outputPath) {
        this.fragment = fragment;
        this.listener = listener;
        this.source = null;
        this.outputPath = outputPath;
    }

    @Override
    public final void run() {
        EffectPipeline filterPipeline = fragment.effectPipeline;
        // The listener is assigned before the lock and before the state check, so it stays on the
        // pipeline even when the start is refused.
        filterPipeline.muxerListener = listener;
        String source = StartRecordingTask.this.source;
        String outputPath = StartRecordingTask.this.outputPath;
        synchronized (filterPipeline) {
            Objects.requireNonNull(filterPipeline.logger);
            // State 3 is what StopRecordingTask sets, so any other state aborts with a warning.
            if (filterPipeline.state != 3) {
                filterPipeline.logger.warn("state error:" + filterPipeline.state);
                return;
            }
            Muxer muxer = filterPipeline.muxer = new Muxer(outputPath, filterPipeline.muxerListener);
            // A file that could not be created leaves no MediaMuxer: the recording does not start.
            if (muxer.mediaMuxer == null) {
                // The pipeline stays in state 3 and keeps this muxer.
                return;
            }
            filterPipeline.encoder = new VideoEncoder(muxer, filterPipeline.width, filterPipeline.height);
            if (!TextUtils.isEmpty(source)) {
                AudioDecoder audioDecoder = new AudioDecoder(source);
                filterPipeline.audioDecoder = audioDecoder;
                // The decoder is marked as flushing and picks its audio track before the track's
                // format is read below.
                audioDecoder.flushing = true;
                audioDecoder.selectAudioTrack();
                AudioTrackSink audioTrackSink = new AudioTrackSink();
                filterPipeline.audioSink = audioTrackSink;
                BaseDecoder decoder = filterPipeline.audioDecoder;
                MediaFormat trackFormat = decoder.extractor.getTrackFormat(decoder.selectedTrack);
                int sampleRate = trackFormat.getInteger("sample-rate");
                int channelCount = trackFormat.getInteger("channel-count");
                // Mono maps to 4 (CHANNEL_OUT_MONO) and any other count to 12
                // (CHANNEL_OUT_STEREO); the encoding 2 passed below is ENCODING_PCM_16BIT.
                int channelConfig = channelCount == 1 ? 4 : 12;
                // Integer arithmetic left to right: for stereo, 2*88200 = 176400, /100 = 1764, *8
                // = 14112 bytes; for mono the result is 7056.
                int bufferSizeInBytes = channelCount * 88200 / 100 * 8;
                AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, 2, bufferSizeInBytes, AudioTrack.MODE_STREAM);
                try {
                    // If play fails, the error is only printed and the track is still attached to
                    // the sink.
                    audioTrack.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                audioTrackSink.audioTrack = audioTrack;
                decoder.sink = filterPipeline.audioSink;
                // Without a selected track, no pump thread starts, so no decoded audio reaches the
                // sink.
                if (!decoder.trackSelected) {
                    Objects.requireNonNull(decoder.logger);
                } else {
                    CodecPumpThread codecPumpThread = new CodecPumpThread(decoder);
                    codecPumpThread.setName(decoder.tag);
                    codecPumpThread.start();
                }
            } else {
                AudioEncoder audioEncoder = new AudioEncoder(filterPipeline.muxer);
                TimestampClock decoder2 = filterPipeline.decoder = new TimestampClock(filterPipeline.muxer, new EncoderInputFeeder(audioEncoder));
                // recording is set under the clock's lock before the thread starts, so it is
                // already true when capture begins; StopRecordingTask clears it under the same
                // lock.
                synchronized (decoder2) {
                    AudioCaptureThread audioCaptureThread = new AudioCaptureThread(decoder2);
                    audioCaptureThread.setName("AudioRecorder");
                    decoder2.recording = true;
                    audioCaptureThread.start();
                }
            }
            // Every encoder in the muxer's set is prepared before state 1 marks the recording as
            // running.
            for (BaseEncoder baseEncoder : (HashSet<BaseEncoder>) filterPipeline.muxer.encoders) {
                baseEncoder.prepare();
            }
            filterPipeline.state = 1;
        }
    }
}
