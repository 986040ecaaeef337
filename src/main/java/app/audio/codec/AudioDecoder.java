/*
 * Picks the first audio track in the extractor's source, then creates, configures and starts a
 * decoder for it. It also selects that track so the extractor reads from it, after which the
 * inherited feedInput and the decode thread drive this codec.
 */
package app.audio.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.log.TagLogger;

import java.io.IOException;

public class AudioDecoder extends MediaDecoder {
    public TagLogger log2;
    public AudioDecoder(String path) {
        super(path);
        log2 = new TagLogger(AudioDecoder.class.getSimpleName());
        tag = "AudioDecoder";
    }

    /**
     * Returns true once the first track whose MIME type starts with "audio/" has a running
     * decoder. Returns false, with running left false, if there is no such track or the decoder
     * cannot be created.
     */
    public boolean selectAudioTrack() {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.toLowerCase().startsWith("audio/")) {
                try {
                    codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                trackIndex = i;

                codec.configure(format, /*surface*/null, /*crypto*/null, 0);
                codec.start();

                // The buffer arrays are taken only after start(), because MediaCodec hands them
                // out only once the codec has started.
                inputBuffers = codec.getInputBuffers();
                outputBuffers = codec.getOutputBuffers();

                extractor.selectTrack(trackIndex);
                running = true;
                return true;
            }
        }
        return false;
    }
}
