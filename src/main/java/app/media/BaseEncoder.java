/*
 * Base for encoders that feed one shared Muxer. Each encoder adds itself to the muxer's encoder
 * set when constructed, and its OutputDrainer thread dequeues encoded buffers and writes them as
 * samples. Under the muxer's lock, encoders move through states 0 to 3. The muxer starts only when
 * every registered encoder has added its track, and it is stopped and released only once every
 * encoder reaches state 3. After that final stop, the recorded duration decides whether the output
 * file is deleted or handed to the preview screen.
 */
package app.media;

import app.message.MathUtils;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.live.videochat.module.camera.CameraActivity;
import com.live.videochat.module.camera.CameraPreviewActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Iterator;

import app.util2.TagLogger;

public abstract class BaseEncoder {

  public final Muxer muxer;

  public TagLogger logger = new TagLogger(getClass().getSimpleName());
  
  // 0 = idle, 1 = track added, 2 = muxer started, 3 = stopped
  public int state = 0;

  public int trackIndex = -1;
  
  public MediaCodec codec = null;

  public abstract void prepare();

  /**
   * Called just before each non-empty sample is written. The default keeps the codec's own
   * timestamp.
   */
  public void stampPresentationTime(MediaCodec.BufferInfo bufferInfo) {}

  public void endOfStream() {}

  public BaseEncoder(Muxer muxer) {
    this.muxer = muxer;
    // Registration takes the muxer lock because drainer threads iterate the encoder set while
    // holding that same lock.
    synchronized (muxer) {
      muxer.encoders.add(this);
    }
  }

  /**
   * Runs on its own thread and loops with a 20000 µs (20 ms) dequeue timeout until stopCodec sets
   * stopped.
   */
  public final class OutputDrainer implements Runnable {
    public ByteBuffer[] outputBuffers = null;
    public MediaCodec.BufferInfo bufferInfo = null;
    public boolean stopped = false;

    @Override
    public final void run() {
      // codec must already be set by prepare. The array is refreshed only on
      // INFO_OUTPUT_BUFFERS_CHANGED.
      outputBuffers = codec.getOutputBuffers();
      bufferInfo = new MediaCodec.BufferInfo();
      while (!stopped) {

        int outIdx;
        try {
          outIdx = codec.dequeueOutputBuffer(bufferInfo, 20000);
        } catch (IllegalStateException e) {
          logger.warn(MathUtils.newBuilder("dequeue output buffer error:").append(e.getMessage()).toString());
          // A dequeue failure leaves the codec unusable, so the codec is stopped and the loop
          // ends.
          stopCodec();
          continue;
        }
        switch (outIdx) {
          case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
            outputBuffers = codec.getOutputBuffers();
            continue;
          case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
            // A track cannot be added to a started MediaMuxer, so this throws and ends the drainer
            // thread. The check is repeated under the lock below.
            if (muxer.isStarted()) throw new RuntimeException("format changed twice");

            MediaFormat newFormat = codec.getOutputFormat();
            // If addTrack throws, the error is printed and track 0 is used.
            int newTrack = 0;
            synchronized (muxer) {
              if (muxer.started) throw new IllegalStateException("muxer already started");
              try {
                newTrack = muxer.mediaMuxer.addTrack(newFormat);
              } catch (Exception e) {
                e.printStackTrace();
              }
              // Only a video track is stored in videoTrack, which writeSample uses to update the
              // recorded duration.
              if (newFormat.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                muxer.videoTrack = newTrack;
              }
            }
            trackIndex = newTrack;

            synchronized (muxer) {
              if (!muxer.started) {
                // State 1 marks this encoder's track as added. Example: with a video and an audio
                // encoder, the first to get its format sees the other still at 0 and waits below,
                // while the second sees both at 1 and starts the muxer.
                state = 1;

                Iterator iterator = muxer.encoders.iterator();
                boolean ready = true;
                while (iterator.hasNext()) {
                  BaseEncoder baseEncoder = (BaseEncoder) iterator.next();
                  if (baseEncoder.state != 1) {
                    ready = false;
                    break;
                  }
                }
                if (ready) {
                  // every encoder has added its track, so the muxer can start
                  iterator = muxer.encoders.iterator();
                  while (iterator.hasNext()) {
                    ((BaseEncoder) iterator.next()).state = 2;
                  }
                  muxer.mediaMuxer.start();
                  muxer.started = true;
                  // Wakes other drainers waiting on the muxer in the loop below.
                  muxer.notifyAll();
                  // The duration count starts over from the moment the muxer starts.
                  if (muxer.listener != null) ((CameraActivity) muxer.listener).recordedDurationUs = 0L;
                }
              } else muxer.logger.warn("muxer already started");
            }

            // An encoder that did not start the muxer waits in 100 ms slices until it starts or is
            // stopped. If an interrupt cuts the wait short, only a warning follows, and
            // writeSample drops samples until the muxer starts.
            if (!muxer.isStarted()) {
              synchronized (muxer) {
                while (!muxer.isStarted() && !muxer.isStopped()) {
                  try {
                    muxer.wait(100);
                  } catch (InterruptedException ie) {
                    break;
                  }
                }
              }
              if (!muxer.isStarted()) {
                logger.warn("muxer is not start");
              }
            }
            continue;
          case MediaCodec.INFO_TRY_AGAIN_LATER:
            // isCancelled returns false, so a timeout just loops again.
            if (muxer.isCancelled()) {
              stopCodec();
            }
            break;
          default:
            // Negative statuses other than the three handled above are only logged.
            if (outIdx < 0) logger.warn("unexpected status:" + outIdx);
            else {
              ByteBuffer buf = outputBuffers[outIdx];
              // codec config data is not written as a sample
              if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                bufferInfo.size = 0;
              }
              // Empty buffers, including zeroed config buffers, are released without being written
              // and without using up a queued timestamp.
              if (bufferInfo.size != 0) {
                stampPresentationTime(bufferInfo);
                muxer.writeSample(trackIndex, buf, bufferInfo);
              }
              codec.releaseOutputBuffer(outIdx, false);
              boolean eos = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
              if (eos) {
                // The end-of-stream buffer is released first, then the codec is shut down and the
                // loop ends.
                stopCodec();
              }
            }
            break;
        }
      }
    }

    /**
     * Flush, stop and release are each tried on their own, so one failure does not skip the rest.
     * Then, under the muxer lock, this encoder is marked as state 3.
     */
    public final void stopCodec() {
      stopped = true;
      try {
        codec.flush();
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        codec.stop();
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        codec.release();
      } catch (Exception e) {
        e.printStackTrace();
      }
      synchronized (muxer) {
        state = 3;

        if (!muxer.started) muxer.logger.warn("muxer is not start");

        boolean allStop = true;
        for (Iterator iterator = muxer.encoders.iterator(); iterator.hasNext(); ) {
          BaseEncoder baseEncoder = (BaseEncoder) iterator.next();
          if (baseEncoder.state != 3) {
            allStop = false;
            break;
          }
        }
        // Encoders that stop earlier return here, and the last encoder to stop finalizes the
        // muxer.
        if (!allStop) return;

        try {
          muxer.mediaMuxer.stop();
        } catch (Exception e) {
          e.printStackTrace();
        }
        try {
          muxer.mediaMuxer.release();
        } catch (Exception e) {
          e.printStackTrace();
        }
        muxer.started = false;
        if (muxer.listener != null) {
          String path = muxer.outputPath;
          CameraActivity activity = (CameraActivity) muxer.listener;
          // recordings shorter than one second are discarded
          if (activity.recordedDurationUs < 1000000L) {
            new File(path).delete();
          } else {
            CameraActivity.videoPath = path;
            CameraPreviewActivity.launch(activity, 2, path, 2);
          }
        }
      }
    }
  }
}
