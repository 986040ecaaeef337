/*
 * Pairs an encoded buffer with a BufferInfo describing the sample's offset, size, presentation
 * time and flags.
 */
package app.media;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class EncodedSample {
	public ByteBuffer buffer;
	public MediaCodec.BufferInfo bufferInfo;

	/**
	 * The sample starts at offset 0.
	 */
	public EncodedSample(ByteBuffer buffer, int size, long presentationTimeUs, int flags) {
		this(buffer, 0, size, presentationTimeUs, flags);
	}

	public EncodedSample(ByteBuffer buffer, int offset, int size, long presentationTimeUs, int flags) {
		this.buffer = buffer;
		this.bufferInfo = new MediaCodec.BufferInfo();
		this.bufferInfo.offset = offset;
		// Size is capped at the bytes remaining in the buffer and is 0 for a null buffer. For
		// example, a size of 4096 with 1000 bytes remaining gives 1000.
		this.bufferInfo.size = (buffer == null) ? 0 : (size > buffer.remaining() ? buffer.remaining() : size);
		this.bufferInfo.presentationTimeUs = presentationTimeUs;
		this.bufferInfo.flags = flags;
	}
}
