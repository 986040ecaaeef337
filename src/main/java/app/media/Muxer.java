/*
 * Wraps one MPEG-4 MediaMuxer that writes to outputPath, together with the set of encoders feeding
 * it. The encoders use this object as their shared lock and for wait and notify while they
 * coordinate start and stop. The constructor removes any old file and prepares the parent
 * directory. writeSample drops samples until started is set and after stopped is set.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import com.live.videochat.module.camera.CameraActivity;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashSet;

import app.util2.TagLogger;

public final class Muxer {

  public TagLogger logger;
  public String outputPath;
  public MediaMuxer mediaMuxer;
  public MuxerListener listener;
  public HashSet encoders;
  public boolean started;
  public boolean stopped;
  public int videoTrack;

  public interface MuxerListener {
  }

  /**
   * Synchronized so that writes from several drainer threads are serialized.
   */
  public final synchronized void writeSample(int trackIndex, ByteBuffer sample, MediaCodec.BufferInfo bufferInfo) {
    if (!started) {
      return;
    }
    if (stopped) {
      return;
    }
    mediaMuxer.writeSampleData(trackIndex, sample, bufferInfo);
    // Each video sample's timestamp becomes the recorded duration, which the last encoder to stop
    // compares against one second.
    if (trackIndex == videoTrack && listener != null) {
      long time = bufferInfo.presentationTimeUs;
      ((CameraActivity) listener).recordedDurationUs = time;
    }
  }

  public Muxer(String outputPath, MuxerListener listener) {
    logger = new TagLogger(Muxer.class.getSimpleName());
    encoders = new HashSet();
    started = false;
    stopped = false;
    videoTrack = -1;
    this.outputPath = outputPath;
    this.listener = listener;
    try {
      File file = new File(outputPath);
      if (file.exists()) file.delete();
      file = file.getParentFile();
      // A regular file in place of the parent directory is removed so that mkdirs can create the
      // directory.
      if (file.isFile()) file.delete();
      if (!file.exists()) file.mkdirs();
      mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public final synchronized boolean isStopped() {
    return stopped;
  }

  // cancelling is not supported
  public final synchronized boolean isCancelled() {
    return false;
  }

  public final synchronized boolean isStarted() {
    return started;
  }
}
