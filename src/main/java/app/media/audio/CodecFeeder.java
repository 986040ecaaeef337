/*
 * Feeds decoded PCM samples into an AudioEncoder's MediaCodec input. Timestamps come from a
 * running byte count that assumes 16-bit samples at 44100 Hz. Data larger than one input buffer is
 * split across several buffers, each stamped with its own offset. An empty sample that carries
 * end-of-stream is turned into an empty input buffer with the end-of-stream flag.
 */
package app.media.audio;

import app.audio.codec.AudioEncoder;
import app.audio.codec.OutputSample;
import app.audio.codec.SampleListener;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class CodecFeeder implements SampleListener {
    public long samplePosition = 0L;
    public AudioEncoder encoder;

    public CodecFeeder(AudioEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void onData(OutputSample outputSample) {
        // Empty samples are skipped unless they carry end-of-stream, which must still reach the
        // encoder.
        if (outputSample.buffer == null || outputSample.bufferInfo.size <= 0) {
            if ((outputSample.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                return;
            }
        }

        long currentPosition = samplePosition;
        // 16-bit PCM at 44100 Hz
        long presentationTimeUs = currentPosition * 1000L * 1000L / (encoder.channelCount * 44100 * 2);
        int dataLen = outputSample.bufferInfo.size;
        currentPosition += dataLen;
        // The position advances even when the check below feeds nothing. That happens when
        // trackIndex is not 2 and data is present.
        samplePosition = currentPosition;
        int dataOffset = outputSample.bufferInfo.offset;
        if (encoder.trackIndex == 2 || dataLen <= 0) {
            {
                ByteBuffer[] inputBuffers = encoder.codec.getInputBuffers();
                int c = 0;
                byte[] data = null;
                if (outputSample.buffer != null) {
                    data = new byte[dataLen];
                    outputSample.buffer.position(dataOffset);
                    outputSample.buffer.get(data);
                }
                {
                    // write the data in parts that fit the codec's input buffers
                    while (true) {
                        // Waits up to 10000 us for a free input buffer. A negative index only
                        // repeats the loop, so the call blocks until a buffer frees up.
                        int inputBufferIndex = encoder.codec.dequeueInputBuffer(10000);
                        if (inputBufferIndex >= 0) {
                            // No data left means end of stream: an empty buffer flagged
                            // end-of-stream is queued and the loop ends.
                            if (outputSample.buffer == null || dataLen <= 0) {
                                int logLevel = encoder.log.logLevel;
                                encoder.codec.queueInputBuffer(inputBufferIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                break;
                            } else {
                                ByteBuffer buffer = inputBuffers[inputBufferIndex];
                                buffer.clear();
                                int capacity = buffer.capacity();

                                int leftLen = dataLen - c;
                                // For example, with 10000 bytes and a capacity of 4096, the parts
                                // are 4096, 4096 and 1808 bytes. In stereo the second part starts
                                // 4096*1000000/176400 = 23219 us later.
                                int putLen = (leftLen < capacity ? leftLen : capacity);
                                buffer.put(data, c, putLen);
                                long partOffsetUs = c * 1000L * 1000L / (encoder.channelCount * 44100 * 2);

                                // Only the last part keeps the sample's end-of-stream flag.
                                // Earlier parts, and any other flags, are queued with 0.
                                int flags = (c + putLen >= dataLen) ? (outputSample.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) : 0;
                                encoder.codec.queueInputBuffer(inputBufferIndex, 0, putLen, presentationTimeUs + partOffsetUs, flags);

                                c += putLen;
                                if (c >= dataLen) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
