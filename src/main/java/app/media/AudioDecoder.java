/*
 * Finds the first track whose MIME type starts with "audio/", then creates, configures and starts
 * a decoder for it on the extractor inherited from BaseDecoder. selectAudioTrack is the step that
 * fills the shared codec, buffer arrays, selectedTrack and trackSelected fields.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

import app.util2.TagLogger;

public final class AudioDecoder extends BaseDecoder {

  public TagLogger audioLogger;

  public final boolean selectAudioTrack() {
    boolean trackReady = false;
    int trackNum = extractor.getTrackCount();
    int i = 0;
    while (i < trackNum) {
      MediaFormat trackFmt = extractor.getTrackFormat(i);
      String mime = trackFmt.getString(MediaFormat.KEY_MIME);
      // The prefix test ignores case, and tracks without a MIME value are skipped.
      if (mime != null && mime.toLowerCase().startsWith("audio/")) {
        try {
          codec = MediaCodec.createDecoderByType(trackFmt.getString(MediaFormat.KEY_MIME));
        } catch (IOException e) {
          e.printStackTrace();
          // If the decoder cannot be created, the method returns false without trying any later
          // audio tracks.
          return false;
        }
        selectedTrack = i;
        codec.configure(trackFmt, null, null, 0);
        codec.start();
        inputBuffers = codec.getInputBuffers();
        outputBuffers = codec.getOutputBuffers();
        extractor.selectTrack(selectedTrack);
        trackSelected = true;
        trackReady = true;
        break;
      }
      i++;
    }
    return trackReady;
  }

  public AudioDecoder(String vp) {
    super(vp);
    audioLogger = new TagLogger(AudioDecoder.class.getSimpleName());
    tag = "AudioDecoder";
  }
}
