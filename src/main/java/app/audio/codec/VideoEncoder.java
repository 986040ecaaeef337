/*
 * Encodes AVC video from an input Surface into the shared muxer. start checks the codec list for
 * an AVC encoder that accepts surface input and returns early if there is none. It then rounds odd
 * dimensions down, sets the bit rate from the frame area, and creates the codec, first by type and
 * then by each matching encoder name, throwing with diagnostics if every attempt fails. Last it
 * creates the input surface, starts the codec and drains output on its own thread. Timestamps are
 * queued by recordTimestamp and taken one per output buffer in onOutputInfo, both synchronized on
 * the instance.
 */
package app.audio.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import app.log.TagLogger;

import java.util.HashSet;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoEncoder extends MediaEncoder {

    public TagLogger logger;

    public Surface inputSurface;
    public int width, height;

    public VideoEncoder(MuxerWrapper muxer, int width, int height) {
        super(muxer);
        String tag = VideoEncoder.class.getSimpleName();
        logger = new TagLogger(tag);
        // The queue is created here because recordTimestamp and onOutputInfo both use it before
        // start has run.
        timestampQueue = new LinkedBlockingQueue<>();
        this.width = width;
        this.height = height;
    }

    @Override
    public void start() {
        // look for an AVC encoder that accepts surface input
        boolean encoderExists = false;
        // If the scan finds no match, start returns with no codec configured, inputSurface left
        // null and no drain thread.
        int count = MediaCodecList.getCodecCount();
        for (int i = 0; i < count; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            String[] types = info.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase("video/avc")) {
                    MediaCodecInfo.CodecCapabilities cap = info.getCapabilitiesForType("video/avc");
                    for (int format : cap.colorFormats) {
                        if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                            encoderExists = true;
                            break;
                        }
                    }
                    if (encoderExists) {
                        break;
                    }
                }
            }
            if (encoderExists) {
                break;
            }
        }
        if (!encoderExists) {
            return;
        }

        // the encoder needs even dimensions
        if ((width & 1) == 1) {
            width -= 1;
        }
        if ((height & 1) == 1) {
            height -= 1;
        }

        MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", width, height);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

        // bit rate scales with the frame area
        float wh = (float) width * (float) height;
        // For 1280x720 the area is 921600 and the bit rate 3456000; for 640x480 it is 307200 and
        // 1152000.
        int bitRate = (int) (3.75f * wh);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);

        //15fps
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
        //隔1秒一个关键帧
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        MediaCodec codec = null;
        try {
            codec = MediaCodec.createEncoderByType("video/avc");
            codec.configure(mediaFormat, null, null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);
        }catch (Exception e) {
            e.printStackTrace();
            // The first failure's message is kept for the exception thrown if every fallback also
            // fails.
            errorMessage = e.getMessage();
            if (codec != null) {
                codec.release();
            }
            codec = null;
        }

        this.codec = codec;
        if (codec == null) {
            // fall back to creating each matching encoder by its name
            HashSet<String> names = new HashSet<>();
            int codecCount = MediaCodecList.getCodecCount();
            for (int i = 0; i < codecCount; i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                if (!info.isEncoder()) {
                    continue;
                }
                String[] types = info.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    String type = types[j];
                    if (type.equalsIgnoreCase("video/avc")) {
                        MediaCodecInfo.CodecCapabilities cap = info.getCapabilitiesForType("video/avc");
                        for (int k = 0; k < cap.colorFormats.length; k++) {
                            int format = cap.colorFormats[k];
                            if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                                names.add(info.getName());
                                break;
                            }
                        }
                    }
                }
            }

            boolean creatingSuccess = false;
            // Each candidate is created and configured in turn, and the first that configures is
            // used.
            for (String name : names) {
                try {
                    codec = MediaCodec.createByCodecName(name);
                    codec.configure(mediaFormat, null, null,
                            MediaCodec.CONFIGURE_FLAG_ENCODE);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (codec != null) {
                        codec.release();
                    }
                    // A codec that failed is released and nulled so it is never used afterwards.
                    codec = null;
                }
                if (codec != null) {
                    creatingSuccess = true;
                    break;
                }
            }
            this.codec = codec;
            if (creatingSuccess) {
                nameSuccess = true;
            } else {
                // The message carries both static flags, every name tried and the first error.
                StringBuilder builder = new StringBuilder("Create video codec error.\n");
                builder.append("tagSuccess:").append(tagSuccess).append("\n");
                builder.append("nameSuccess:").append(nameSuccess).append("\n");
                builder.append("codec list: ");
                for (String name : names) {
                    builder.append(name).append(", ");
                }
                builder.append( "\nerror:").append(errorMessage);
                throw new RuntimeException(builder.toString());
            }
        } else {
            // tagSuccess and nameSuccess are static, so they are shared by all instances, and
            // nothing here sets them back to false.
            tagSuccess = true;
        }

        // MediaCodec needs the input surface to be created after configure and before start.
        inputSurface = codec.createInputSurface();
        codec.start();

        // Encoded output is pulled on this separate thread, named VideoEncode.
        Thread thread = new Thread(new OutputDrainer());
        thread.setName("VideoEncode");
        thread.start();
    }

    @Override
    public void onFinish() {
        // One more timestamp is queued before end of input is signalled, so output produced after
        // the signal can still take an entry from the queue.
        recordTimestamp();
        try {
            // A codec that was never created throws here, and the error is only printed.
            codec.signalEndOfInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean tagSuccess;
    public static boolean nameSuccess;

    public String errorMessage = "";

    /**
     * The -1 values mark that no timestamp has been recorded yet.
     */
    public long lastPtsUs = -1;
    public long lastTimeUs = -1;

    public Queue<Long> timestampQueue;
    public long lastPresentationUs = 0;

    /**
     * The first call yields 0. Later calls add the elapsed microseconds, so calls 33333 µs apart
     * give 0, 33333, 66666. lastTimeUs holds the previous call's time in microseconds.
     */
    public synchronized void recordTimestamp() {
        long ns = System.nanoTime();
        // System.nanoTime is monotonic, so the gaps between calls do not follow changes to the
        // wall clock.
        long curUs = ns / 1000;
        long pts;
        if (lastPtsUs == -1) {
            pts = 0;
        } else {
            pts = lastPtsUs + curUs - lastTimeUs;
        }
        timestampQueue.offer(pts);
        lastPtsUs = pts;
        lastTimeUs = curUs;
    }

    @Override
    public synchronized void onOutputInfo(MediaCodec.BufferInfo info) {
        long presentationTimeUs;
        if (timestampQueue.isEmpty()) {
            if (logger.logLevel <= 3) {
                Log.w(logger.tag, "use last presentationTimeUs");
            }
            presentationTimeUs = lastPresentationUs;
        } else {
            Long ts = timestampQueue.poll();
            presentationTimeUs = ts;
        }
        lastPresentationUs = presentationTimeUs;
        info.presentationTimeUs = presentationTimeUs;
        if (timestampQueue.isEmpty()) {
            // Once every queued timestamp is used, threads waiting on this monitor are woken.
            notifyAll();
        }
    }

}
