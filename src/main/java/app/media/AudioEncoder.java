package app.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

/**
 * AAC-LC encoder at 44100 Hz for the recording muxer; EncoderInputFeeder queues the PCM and the
 * OutputDrainer writes the encoded output. The app.media counterpart of
 * app.audio.codec.AudioEncoder.
 */
public final class AudioEncoder extends BaseEncoder {

  public int channelCount;

  /** A microphone encoder: TimestampClock captures mono. */
  public AudioEncoder(Muxer muxer) {
    this(muxer, 1);
  }

  public AudioEncoder(Muxer muxer, int channelCount) {
    super(muxer);
    this.channelCount = channelCount;
  }

  /**
   * Without an AAC encoder, or when it cannot be created, codec stays null and no drainer starts.
   */
  @Override
  public final void prepare() {
    boolean found = false;
    search:
    for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
      MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
      if (info.isEncoder()) {
        for (String type : info.getSupportedTypes()) {
          if (type.equalsIgnoreCase("audio/mp4a-latm")) {
            found = true;
            break search;
          }
        }
      }
    }
    if (!found) {
      return;
    }
    try {
      codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
    } catch (Exception e) {
      e.printStackTrace();
      codec = null;
      return;
    }
    MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, channelCount);
    format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
    // 64000 bit/s per channel, e.g. 128000 for stereo.
    format.setInteger(MediaFormat.KEY_BIT_RATE, channelCount * 64000);
    format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    codec.start();

    Thread drainer = new Thread(new OutputDrainer());
    drainer.setName("AudioEncoder");
    drainer.start();
  }
}
