/*
 * Pairs a buffer with a MediaCodec.BufferInfo describing one sample. A null buffer stands for an
 * empty sample, as used for end-of-stream.
 */
package app.audio.codec;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class OutputSample {
    public ByteBuffer buffer;
    public MediaCodec.BufferInfo bufferInfo;

    public OutputSample(ByteBuffer buf, int size, long pts, int flags) {
        this(buf, 0, size, pts, flags);
    }

    public OutputSample(ByteBuffer buf, int offset, int size, long pts, int flags) {
        buffer = buf;
        bufferInfo = new MediaCodec.BufferInfo();
        bufferInfo.offset = offset;
        // Size is capped at the buffer's remaining bytes, so a size of 2048 on a buffer with 1024
        // remaining records 1024. A null buffer always records size 0.
        if (buf == null) {
            size = 0;
        } else if(size > buf.remaining()) {
            size = buf.remaining();
        }
        bufferInfo.size = size;
        bufferInfo.presentationTimeUs = pts;
        bufferInfo.flags = flags;
    }
}
