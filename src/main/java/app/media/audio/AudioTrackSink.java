/*
 * Plays decoded PCM samples through an AudioTrack. super.onData first holds each sample back until
 * its playback time, then the bytes are copied out and written to the track. stop hands the track
 * off and releases it.
 */
package app.media.audio;

import app.audio.codec.OutputSample;
import app.log.TagLogger;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.util.Log;

import java.nio.ByteBuffer;

public class AudioTrackSink extends PlaybackClock {

    public TagLogger log = new TagLogger(AudioTrackSink.class.getSimpleName());

    public boolean enabled = true;
    public AudioTrack audioTrack;

    @Override
    public void onData(OutputSample sample) {
        // Pacing happens before the null and enabled checks, so samples that are then dropped
        // still wait for their time.
        super.onData(sample);
        if (audioTrack == null) {
            // The warning is logged only when the logger's level is 3 or lower.
            if (log.logLevel <= 3) {
                Log.w(log.tag, "mAudioTrack is null");
            }
            return;
        }

        if (!enabled) {
            return;
        }

        ByteBuffer buffer = sample.buffer;
        MediaCodec.BufferInfo bufferInfo = sample.bufferInfo;

        if (buffer != null && bufferInfo.size > 0) {
            // Copies exactly size bytes starting at offset. get fills the whole array from the
            // position just set.
            final byte[] raw = new byte[bufferInfo.size];
            buffer.position(bufferInfo.offset);
            buffer.get(raw);
            try {
                // A failed write is printed and only that sample is lost.
                audioTrack.write(raw, 0, bufferInfo.size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Stops and releases the track; later samples are then dropped (audioTrack is null). */
    public synchronized void stop() {
        // Clearing the field first makes later onData calls return early. release still runs if
        // stop throws.
        AudioTrack track = audioTrack;
        audioTrack = null;
        if (track != null) {
            try {
                track.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            track.release();
        }
    }
}
