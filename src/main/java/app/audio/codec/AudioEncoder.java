/*
 * Sets up an AAC encoder at 44100 Hz for the given channel count, then starts a background thread
 * that drains the encoded output into the shared muxer. The base constructor has already
 * registered this encoder with that muxer.
 */
package app.audio.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import app.log.TagLogger;

public class AudioEncoder extends MediaEncoder {
    public TagLogger log3;
    public int channelCount;
    public AudioEncoder(MuxerWrapper muxer, int channelCount) {
        super(muxer);
        log3 = new TagLogger(AudioEncoder.class.getSimpleName());
        this.channelCount = channelCount;
    }

    /**
     * Returns quietly, leaving codec null, if no device encoder lists "audio/mp4a-latm" or if
     * creating one fails. In that case no drain thread is started.
     */
    @Override
    public void start() {
        // look for any encoder that supports AAC
        boolean found = false;
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info.isEncoder()) {
                String[] supportedTypes = info.getSupportedTypes();
                for (String type : supportedTypes) {
                    if (type.equalsIgnoreCase("audio/mp4a-latm")) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        }
        if(!found) {
            return;
        }

        codec = null;
        try {
            codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (codec == null) {
            return;
        }

        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // Bit rate scales with channel count, so mono gets 64000 bit/s and stereo 128000 bit/s.
        format.setInteger(MediaFormat.KEY_BIT_RATE, channelCount * 64000);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);

        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();

        // The drainer reads the outer codec field, so it may only start after configure and start
        // have succeeded.
        Thread encoderThread = new Thread(new OutputDrainer());
        encoderThread.setName("AudioEncoder");
        encoderThread.start();
    }

    @Override
    public void onFinish() {
    }
}
