/*
 * Writes decoded PCM packets to an AudioTrack, pacing each write to its presentation time measured
 * from the first packet. The first packet anchors presentation time to the system clock in
 * microseconds; each later packet sleeps until its offset from that anchor. While pendingWaitUs is
 * positive, the caller waits on this object until notified.
 */
package media.sink;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import app.util2.TagLogger;

import app.media.EncodedSample;

/**
 * Writes audio packets to an AudioTrack
 */
public final class AudioTrackSink extends BaseSink {

  public TagLogger logger3 = new TagLogger(AudioTrackSink.class.getSimpleName());
  public AudioTrack audioTrack;
  public boolean enabled = true;

  @Override
  public final void onPacket(EncodedSample sample) {

    // block while a wait is pending
    synchronized (this) {
      // wait() runs once, not in a loop, so any notify on this object lets the packet continue.
      if (pendingWaitUs > 0) {
        try {
          wait();
        } catch (final InterruptedException e) {
          e.printStackTrace();
        }
      }
    }

    // Monotonic time in microseconds, matching the units of presentationTimeUs.
    final long sysTime = System.nanoTime() / 1000L;
    final MediaCodec.BufferInfo info = sample.bufferInfo;
    long waitUs;

    // initialize time stamp
    if (firstPresentationTimeUs == -1L) {
      firstPresentationTimeUs = info.presentationTimeUs;
      firstSystemTimeUs = sysTime; // zero anchor
      // The first packet's target equals now, so it does not sleep.
      waitUs = sysTime;
    } else {
      // elapsed time relative to zero anchor
      waitUs = firstSystemTimeUs + (info.presentationTimeUs - firstPresentationTimeUs);
    }

    // wake up at correct time
    waitUs = (waitUs - sysTime) / 1000L;
    if (waitUs > 0L) {
      SystemClock.sleep(waitUs);
    }

    // Pacing runs before this check, so a missing or disabled track still consumes time.
    if (audioTrack == null) {
      logger3.warn("mAudioTrack is null");
      return;
    }
    if (!enabled) {
      return;
    }

    // write PCM to AudioTrack
    final ByteBuffer buffer = sample.buffer;
    if (buffer != null && info.size > 0) {
      byte[] dst = new byte[info.size];
      // Copies info.size bytes starting at info.offset and leaves the buffer's position after
      // them.
      buffer.position(info.offset);
      buffer.get(dst);
      try {
        audioTrack.write(dst, 0, dst.length);
      } catch (Exception e ) {
        e.printStackTrace();
      }
    }
  }

}
