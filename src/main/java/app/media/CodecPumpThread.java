package app.media;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Feeds a decoder's track from its extractor through its codec and hands every decoded buffer to
 * its sink, until end of stream or until awaitFrame asks it to stop (waiting). It then releases
 * extractor and codec and wakes the thread blocked in awaitFrame.
 */
public final class CodecPumpThread extends Thread {
  public final BaseDecoder decoder;

  public CodecPumpThread(BaseDecoder decoder) {
    this.decoder = decoder;
  }

  @Override
  public void run() {
    BaseDecoder dec = decoder;
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    try {
      while (!dec.outputEos && !isStopRequested(dec)) {
        if (!dec.inputEos) {
          int inIndex = dec.codec.dequeueInputBuffer(10000);
          if (inIndex >= 0) {
            ByteBuffer in = dec.inputBuffers[inIndex];
            int size = dec.extractor.readSampleData(in, 0);
            if (size < 0) {
              dec.codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
              dec.inputEos = true;
            } else {
              long timeUs = dec.extractor.getSampleTime();
              if (dec.timeStartUs == -1) {
                dec.timeStartUs = timeUs;
              }
              dec.timeLastUs = timeUs;
              dec.codec.queueInputBuffer(inIndex, 0, size, timeUs, 0);
              dec.extractor.advance();
            }
          }
        }
        int outIndex = dec.codec.dequeueOutputBuffer(info, 10000);
        if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
          dec.outputBuffers = dec.codec.getOutputBuffers();
          continue;
        }
        if (outIndex < 0) {
          continue;
        }
        // The sink must be done with the buffer inside onPacket; it goes back to the codec next.
        if (dec.sink != null) {
          dec.sink.onPacket(new EncodedSample(dec.outputBuffers[outIndex], info.offset, info.size,
              info.presentationTimeUs, info.flags));
        }
        dec.codec.releaseOutputBuffer(outIndex, false);
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
          dec.outputEos = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      release(dec);
      synchronized (dec) {
        dec.frameAvailable = true;
        dec.notifyAll();
      }
    }
  }

  private static boolean isStopRequested(BaseDecoder dec) {
    synchronized (dec) {
      return dec.waiting;
    }
  }

  private static void release(BaseDecoder dec) {
    if (dec.extractor != null) {
      dec.extractor.release();
      dec.extractor = null;
    }
    if (dec.codec != null) {
      try {
        dec.codec.stop();
      } catch (Exception e) {
        e.printStackTrace();
      }
      dec.codec.release();
      dec.codec = null;
    }
  }
}
