/*
 * Sets up an H.264 encoder that takes frames from an input Surface and drains its output into the
 * shared Muxer on a separate thread. Callers queue a timestamp for each submitted frame with
 * recordTimestamp. The drainer, through stampPresentationTime, gives each encoded sample the next
 * queued value, so times pair with outputs in submission order. prepare picks a codec first by
 * MIME type and then by each surface-capable encoder name, and throws a diagnostic message if none
 * can be configured.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.view.Surface;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

import app.util2.TagLogger;

public final class VideoEncoder extends BaseEncoder {

  public TagLogger videoLogger;

  public int width;
  public int height;
  public LinkedBlockingQueue timestamps;
  public long lastInputUs;  // the last timestamp generated
  public long lastNanos;  // last input timestamp
  public long lastPtsUs;  // last encoded output timestamp

  public Surface inputSurface;

  public static boolean tagSupported;
  public static boolean nameSupported;

  public String errorMessage;

  @Override
  public final void prepare() {
    int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;  // surface
    boolean have = false;
    int codecCount = MediaCodecList.getCodecCount();
    search:
    for (int i = 0; i < codecCount; i++) {
      MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
      if (info.isEncoder()) {
        String[] types = info.getSupportedTypes();
        for (String type : types) {
          if (type.equalsIgnoreCase("video/avc")) {
            int[] cf = info.getCapabilitiesForType("video/avc").colorFormats;
            for (int format : cf) {
              if (colorFormat == format) {
                have = true;
                break search;
              }
            }
          }
        }
      }
    }
    // no AVC encoder accepts surface input
    if (!have) {
      // Returning here leaves codec null and starts no drainer thread.
      return;
    }

    // Odd sizes are rounded down to even; for example, 1081 becomes 1080.
    if ((width & 0x1) == 1) --width;
    if ((height & 0x1) == 1) --height;
    MediaFormat meidiaFormat = MediaFormat.createVideoFormat("video/avc", width, height);
    meidiaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
    // The bit rate is 3.75 bits per pixel; for example, 1280x720 gives 3456000.
    meidiaFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (3.75f * width * height));
    meidiaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
    // Requests one key frame per second.
    meidiaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

    try {
      codec = MediaCodec.createEncoderByType("video/avc");
      codec.configure(meidiaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    } catch (Exception e) {
      e.printStackTrace();
      // A codec that was created but could not be configured is released before the name-based
      // retry.
      if (codec != null) codec.release();
      codec = null;
      errorMessage = e.getMessage();
    }

    // try again with different codec by name
    if (codec == null) {
      // The set holds each matching encoder name once. A HashSet does not define the order in
      // which the names are tried.
      HashSet nameSet = new HashSet();
      int count = MediaCodecList.getCodecCount();
      for (int i = 0; i < count; i++) {
        MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
        if (info.isEncoder()) {
          String[] types = info.getSupportedTypes();
          for (String type : types) {
            if (type.equalsIgnoreCase("video/avc")) {
              int[] cf = info.getCapabilitiesForType("video/avc").colorFormats;
              for (int format : cf) {
                if (colorFormat == format) {
                  String name = info.getName();
                  nameSet.add(name);
                }
              }
            }
          }
        }
      }

      Iterator iterator = nameSet.iterator();
      while (iterator.hasNext()) {
        String codecName = (String) iterator.next();
        try {
          codec = MediaCodec.createByCodecName(codecName);
          codec.configure(meidiaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
          e.printStackTrace();
          if (codec != null) codec.release();
          codec = null;
        }
        if (codec != null) {
          // These static flags record which creation path succeeded, and they appear in the error
          // message.
          nameSupported = true;
          break;
        }
      }
      if (codec == null) {
        StringBuilder sb = new StringBuilder("Create video codec error.\n");
        sb.append("tagSuccess:").append(tagSupported).append("\n");
        sb.append("nameSuccess:").append(nameSupported).append("\n");
        sb.append("codec list: ");
        iterator = nameSet.iterator();
        while (iterator.hasNext()) {
          sb.append((String) iterator.next()).append(", ");
        }
        sb.append("\nerror:").append(errorMessage);
        throw new RuntimeException(sb.toString());
      }
    } else {
      tagSupported = true;
    }

    // MediaCodec requires createInputSurface after configure and before start.
    inputSurface = codec.createInputSurface();
    codec.start();

    Thread drainer = new Thread(new OutputDrainer());
    drainer.setName("VideoEncode");
    drainer.start();
  }

  @Override
  public final void endOfStream() {
    // A timestamp is queued for the end-of-stream signal as if it were one more frame.
    recordTimestamp();
    try {
      codec.signalEndOfInputStream();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final synchronized void stampPresentationTime(MediaCodec.BufferInfo bufferInfo) {
    long pts;
    if (timestamps.isEmpty()) {
      videoLogger.warn("use last presentationTimeUs");
      // If outputs outnumber recorded inputs, the previous output time is reused.
      pts = lastPtsUs;
    } else {
      pts = (Long) timestamps.poll();
    }
    bufferInfo.presentationTimeUs = pts;
    lastPtsUs = pts;
    if (timestamps.isEmpty()) {
      // Once the queue is empty, any threads waiting on this encoder's monitor are woken.
      notifyAll();
    }
  }

  public final synchronized void recordTimestamp() {
    // nanoTime divided by 1000 gives microseconds.
    long nano = System.nanoTime() / 1000;
    // The first call yields 0, and each later call adds the time elapsed since the previous one.
    // For example, calls 33000 µs apart give 0, 33000, 66000.
    long timestamp = (lastInputUs == -1) ? 0 : lastInputUs + (nano - lastNanos);
    timestamps.offer(timestamp);
    lastInputUs = timestamp;
    lastNanos = nano;
  }

  public VideoEncoder(Muxer muxer, int w, int h) {
    super(muxer);
    videoLogger = new TagLogger(VideoEncoder.class.getSimpleName());
    timestamps = new LinkedBlockingQueue();
    // -1 marks that no frame has been recorded yet.
    lastInputUs = -1;
    lastNanos = -1;
    lastPtsUs = 0;
    errorMessage = "";
    width = w;
    height = h;
  }
}
