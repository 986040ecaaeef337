package app.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;

import app.util2.TagLogger;

/**
 * Captures mono 16-bit PCM from the microphone at 44100 Hz while recording is set (an
 * AudioCaptureThread runs recordLoop) and hands each chunk, stamped with the capture time, to the
 * sink, then one end-of-stream sample. StopRecordingTask clears recording under this object's
 * lock and notifies. The app.media counterpart of app.audio.codec.AudioRecorder.
 */
public final class TimestampClock {
  public final Muxer muxer;
  public final PacketListener sink;
  public TagLogger logger = new TagLogger(TimestampClock.class.getSimpleName());
  public boolean recording = false;
  public long ptsBase = -1;
  public long lastNanoTime = -1;

  public TimestampClock(Muxer muxer, PacketListener sink) {
    this.muxer = muxer;
    this.sink = sink;
  }

  public void recordLoop() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
    int sampleRate = 44100;
    int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    int encoding = AudioFormat.ENCODING_PCM_16BIT;
    int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
    // 25600 bytes unless the platform minimum is larger; then it is rounded up to whole
    // 1024-frame blocks, e.g. a minimum of 30000 gives (29 + 1) * 1024 * 2 = 61440.
    int bufferSize = 25600;
    if (bufferSize < minBufferSize) {
      bufferSize = (minBufferSize / 1024 + 1) * 1024 * 2;
    }

    AudioRecord audioRecord = null;
    try {
      audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, encoding, bufferSize);
      if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
        audioRecord.release();
        audioRecord = null;
      }
    } catch (Exception e) {
      // no recorder available
    }
    // Nothing is captured before the muxer has started: waits in 100 ms steps; an interrupt ends
    // the wait and the recording.
    synchronized (muxer) {
      while (!muxer.started) {
        try {
          muxer.wait(100);
        } catch (InterruptedException e) {
          break;
        }
      }
    }
    if (!muxer.isStarted()) {
      logger.warn("muxer is not start");
      if (audioRecord != null) audioRecord.release();
      return;
    }
    // Without a recorder only end-of-stream goes out, once the muxer (and so the encoder) has
    // started.
    if (audioRecord == null) {
      sink.onPacket(new EncodedSample(null, 0, elapsedTimeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM));
      return;
    }

    try {
      ByteBuffer buf = ByteBuffer.allocateDirect(1024);
      int errors = 0;
      audioRecord.startRecording();
      while (isRecording()) {
        buf.clear();
        // At most 1024 bytes (512 mono 16-bit samples) per chunk.
        int readBytes = audioRecord.read(buf, 1024);
        if (readBytes > 0) {
          buf.position(readBytes);
          buf.flip();
          // A stop during the blocking read drops this chunk.
          if (isRecording()) {
            sink.onPacket(new EncodedSample(buf, readBytes, elapsedTimeUs(), 0));
          }
        } else if (++errors >= 3) {
          break;
        }
      }
      // End-of-stream after a stop or read errors: no buffer, size 0.
      sink.onPacket(new EncodedSample(null, 0, elapsedTimeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM));
    } finally {
      audioRecord.stop();
      audioRecord.release();
    }
  }

  public final synchronized boolean isRecording() {
    return recording;
  }

  /**
   * The first call returns 0; each later call adds the microseconds since the previous call, so
   * timestamps never decrease.
   */
  public final long elapsedTimeUs() {
    long now = System.nanoTime() / 1000;
    long pts = ptsBase == -1 ? 0 : ptsBase + now - lastNanoTime;
    ptsBase = pts;
    lastNanoTime = now;
    return pts;
  }
}
