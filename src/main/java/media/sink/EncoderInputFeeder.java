/*
 * Feeds raw PCM packets into an audio encoder's MediaCodec input buffers, splitting each packet
 * across as many input buffers as it needs. Timestamps come from the total bytes written so far,
 * using a rate of 44100 frames per second with two bytes per sample for each channel. A packet
 * flagged end of stream finishes with an empty input buffer carrying that flag.
 */
package media.sink;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import app.media.AudioEncoder;
import app.media.PacketListener;
import app.media.EncodedSample;

public final class EncoderInputFeeder implements PacketListener {

  public AudioEncoder config;

  public EncoderInputFeeder(AudioEncoder config) {
    this.config = config;
  }

  public long writtenBytes = 0;

  @Override
  public final void onPacket(EncodedSample sample) {

    final ByteBuffer src = sample.buffer;
    final MediaCodec.BufferInfo info = sample.bufferInfo;

    // end of stream
    boolean eos = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    if ((src != null && info.size > 0) || eos) {

      // Bytes divided by the byte rate. For example, with 2 channels the rate is 176,400 bytes per
      // second, so 176,400 bytes already written give 1,000,000 µs.
      long presentationTimeUs = 1000L * 1000 * writtenBytes / (config.channelCount * 44100 * 2);
      int remaining = info.size;
      // Counted before the state check below, so a dropped packet still moves later timestamps
      // forward.
      writtenBytes += remaining;

      int offset = info.offset;

      // feed only in encoder state 2, or when there is no data left
      if (config.state != 2 && remaining > 0) {
        return;
      }

      ByteBuffer[] inputBuffers = config.codec.getInputBuffers();
      byte[] bytes = null;

      if (src != null) {
        bytes = new byte[remaining];
        src.position(offset);
        src.get(bytes);
      }

      int written = 0;
      for (;;) {
        // Waits up to 10 ms for a buffer; a negative index makes the loop try again with no limit.
        int inputBufIndex = config.codec.dequeueInputBuffer(10000L);
        if (inputBufIndex >= 0) {
          if (src != null && written < remaining) {
            ByteBuffer dst = inputBuffers[inputBufIndex];
            dst.clear();
            int capacity = dst.capacity();
            // Copies the smaller of the bytes left and the buffer capacity.
            final int numToCopy = remaining - written < capacity ? remaining - written : capacity;
            dst.put(bytes, written, numToCopy);
            // update buf info
            config.codec.queueInputBuffer(inputBufIndex, 0,
                numToCopy, presentationTimeUs + 1000L * 1000 * written / (config.channelCount * 44100 * 2), 0);
            written += numToCopy;
            // At end of stream the loop keeps going so the next free buffer can carry the flag.
            if (written >= remaining && !eos) { // done
              break;
            }
          } else {
            // Reached when no data is left, and queues an empty end-of-stream buffer.
            config.codec.queueInputBuffer(inputBufIndex, 0,
                0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            break;
          }
        }
      }
    }
  }
}
