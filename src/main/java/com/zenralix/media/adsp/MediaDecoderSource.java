/*
 * Decodes the first audio track of a file with MediaExtractor and MediaCodec and supplies the PCM
 * bytes through the EventHandler methods. The constructor selects and configures the decoder,
 * computes the frame count for the chosen time range and registers with the mixer as 16-bit input.
 * play starts the codec. Each onSamples call then fills a direct ByteBuffer by copying from the
 * decoder output buffer currently held, and updateBuffer replaces that buffer by feeding the
 * extractor and dequeuing the next output. resetCodec returns everything to startUs and is used
 * for looping, rewind, stop and passing the range end.
 */
package com.zenralix.media.adsp;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class MediaDecoderSource extends Source implements EventHandler {

    private MediaExtractor extractor;
    private MediaCodec decoder;
    private MediaFormat inputFormat;

    private long startUs = 0;
    private long endUs = 0;
    private long frameCount = 0;
    private long currentFrame = 0;

    private boolean inputEnd;
    private boolean outputEnd;

    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;

    /**
     * cachedOutput, cacheBufferInfo and cachedOutputIndex describe the one decoder output buffer
     * held between calls. It must be given back with releaseOutputBuffer before another is
     * dequeued or the codec is flushed.
     */
    private ByteBuffer cachedOutput;
    private MediaCodec.BufferInfo cacheBufferInfo;
    private int cachedOutputIndex;

    /**
     * Direct buffer handed back from onSamples and reused while it is large enough.
     */
    private ByteBuffer sampleCache;

    public MediaDecoderSource(AudioMixer audioMixer, String filepath)
            throws IOException {
        this(audioMixer, filepath, 0, Long.MAX_VALUE);
    }

    public MediaDecoderSource(AudioMixer audioMixer, String filepath,
            long startTimeUs, long endTimeUs) throws IOException {
        super(audioMixer);
        extractor = new MediaExtractor();
        extractor.setDataSource(filepath);
        decoder = null;
        inputFormat = null;
        final int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            // Only the first track whose MIME starts with audio/ is used, and later audio tracks
            // are ignored.
            if (mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                try {
                    decoder = MediaCodec.createDecoderByType(mime);
                } catch (IOException e) {
                    extractor.release();
                    throw e;
                }
                decoder.configure(format, null, null, 0);
                inputFormat = format;
                break;
            }
        }
        if (decoder == null || inputFormat == null) {
            extractor.release();
            throw new IOException("不支持的音频文件");
        }
        // The stored bounds are clamped at 0, while the seek and the frame count below use the
        // arguments as given.
        this.startUs = Math.max(startTimeUs, 0);
        this.endUs = Math.max(endTimeUs, 0);
        extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        final int sampleRate = inputFormat
                .getInteger(MediaFormat.KEY_SAMPLE_RATE);
        final int channelCount = inputFormat
                .getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // Frames in the range. For a 10 s track (durationUs 10000000) with the default end of
        // Long.MAX_VALUE at 44100 Hz, min gives 10000000, so 10000000 * 44100 / 1000000 = 441000
        // frames.
        this.frameCount = (Math.min(inputFormat.getLong("durationUs"), endTimeUs) - startTimeUs)
                * sampleRate / 1000000l;
        // Registered as 16 bits per sample, and onSamples sizes its buffer on that basis.
        addToMixer(this, sampleRate, channelCount, 16, (int) frameCount);

    }

    /**
     * Fills sampleCache from its position up to its limit. It stops when the cache is full or when
     * updateBuffer leaves no held output, which happens only after the stream has ended. In that
     * case the cache may be only partly filled.
     */
    private void fetchSamples() {
        while (true) {
            ByteBuffer output = cachedOutput;
            if (output == null) {
                break;
            }
            MediaCodec.BufferInfo bufferInfo = cacheBufferInfo;
            if (bufferInfo == null) {
                break;
            }
            // Valid bytes still unread in the held buffer, measured from bufferInfo.offset. With
            // size 4096, offset 0 and position 1000 this is 3096. If the cache has 2048 bytes of
            // room, 2048 are copied, the cache is full, and position 3048 waits for the next call.
            int remaining = bufferInfo.size
                    - (output.position() - bufferInfo.offset);
            if (remaining > output.remaining()) {
                remaining = output.remaining();
            }
            if (remaining <= 0) {
                updateBuffer();
            } else {
                final int fetchCount = Math.min(remaining,
                        sampleCache.remaining());
                final int currentLimit = output.limit();
                // Narrowing the limit makes put copy exactly fetchCount bytes and advance the
                // output position by that much. The old limit is restored afterwards.
                output.limit(output.position() + fetchCount);
                sampleCache.put(output);
                output.limit(currentLimit);
                if (sampleCache.hasRemaining()) {
                    updateBuffer();
                } else {
                    break;
                }
            }
        }
    }

    private void resetCodec() {
        inputEnd = false;
        outputEnd = false;
        // Seeks back to startUs, not to 0.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        if (cachedOutput != null) {
            // The same ByteBuffer object comes back later through outputBuffers, and fetchSamples
            // reads from its position, so the position it advanced is reset here.
            cachedOutput.position(0);
            try {
                decoder.releaseOutputBuffer(cachedOutputIndex, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cachedOutput = null;
            cachedOutputIndex = -1;
        }
        // currentFrame restarts so that onSamples measures the range from the new start.
        currentFrame = 0;
        try {
            decoder.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Source.flush asks the native source to flush under the mixer lock, after the codec was
        // flushed and the extractor moved to startUs.
        flush();
    }

    /**
     * Releases the held output, then alternates feeding one extractor sample and polling for one
     * output, each waiting up to 10000 microseconds. It stops when an output buffer arrives or
     * when both input and output have ended. On return cachedOutput is null only when both have
     * ended.
     */
    private void updateBuffer() {
        int inputBufferIndex;

        if (cachedOutput != null) {
            cachedOutput.position(0);
            decoder.releaseOutputBuffer(cachedOutputIndex, false);
            cachedOutput = null;
            cachedOutputIndex = -1;
        }
        while ((!inputEnd || !outputEnd)) {
            if (!inputEnd) {
                inputBufferIndex = decoder.dequeueInputBuffer(10000);
                if (inputBufferIndex >= 0) {
                    int sampleSize = extractor.readSampleData(
                            inputBuffers[inputBufferIndex], 0);
                    if (sampleSize < 0) {
                        // An empty buffer carrying the end flag tells the decoder no more input
                        // follows, once the extractor has no data left.
                        decoder.queueInputBuffer(inputBufferIndex, 0, 0, 0L,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputEnd = true;
                    } else {
                        long sampleTime = extractor.getSampleTime();
                        decoder.queueInputBuffer(inputBufferIndex, 0,
                                sampleSize, sampleTime, 0);
                        extractor.advance();
                    }
                }
            }
            if (!outputEnd) {
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                cachedOutputIndex = decoder.dequeueOutputBuffer(bufferInfo,
                        10000);
                if (cachedOutputIndex >= 0) {
                    cacheBufferInfo = bufferInfo;
                    // At end of stream with loop on, the buffer is marked as held only so that
                    // resetCodec releases it. Decoding then restarts from startUs in the same
                    // loop.
                    if ((cacheBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if (isLoop()) {
                            cachedOutput = outputBuffers[cachedOutputIndex];
                            resetCodec();
                            continue;
                        }
                        // Without loop the last buffer is still held, since it can carry data. The
                        // next call finds both flags set and returns with nothing held.
                        outputEnd = true;
                    }
                    cachedOutput = outputBuffers[cachedOutputIndex];
                    break;
                } else if (cachedOutputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    outputBuffers = decoder.getOutputBuffers();
                } else if (cachedOutputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = decoder.getOutputBuffers();
                }
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRewind() {
        // Restarts from startUs and primes the first output buffer.
        resetCodec();
        updateBuffer();
    }

    @Override
    public Buffer onSamples(int samples) {
        // Once the frames handed out pass frameCount, playback restarts from startUs. This is
        // where the range end applies, since updateBuffer reads until the extractor runs out.
        if (currentFrame > frameCount) {
            resetCodec();
            updateBuffer();
        }
        // samples counts interleaved values: 2048 samples at 16 bits need 4096 bytes, and in
        // stereo they advance currentFrame by 1024.
        final int size = samples * getBitsPerSample() / 8;
        if (sampleCache == null || (sampleCache.capacity() < size)) {
            sampleCache = ByteBuffer.allocateDirect(size);
        }
        sampleCache.position(0);
        sampleCache.limit(size);
        fetchSamples();
        currentFrame += samples / getChannelCount();
        return sampleCache;
    }

    @Override
    public void play() {
        super.play();
        // The codec must be started before getInputBuffers and getOutputBuffers are called, and
        // those arrays must exist before onSamples reaches updateBuffer.
        decoder.start();
        inputBuffers = decoder.getInputBuffers();
        outputBuffers = decoder.getOutputBuffers();
    }

    @Override
    public void release() {
        // The native source is removed first, then the held buffer, the codec and the extractor
        // are released. Each release has its own try, so one failure does not skip the rest.
        super.release();
        if (cachedOutput != null) {
            try {
                decoder.releaseOutputBuffer(cachedOutputIndex, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cachedOutput = null;
            cachedOutputIndex = -1;
        }
        if (decoder != null) {
            try {
                decoder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                decoder.release();
            } catch (Exception e) {
                e.printStackTrace();

            }
            decoder = null;

        }
        if (extractor != null) {
            try {
                extractor.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            extractor = null;
        }
    }

    /**
     * @return the endUs
     */
    public long getEndUs() {
        return endUs;
    }

    /**
     * @return the startUs
     */
    public long getStartUs() {
        return startUs;
    }

    /**
     * @param endUs
     *            the endUs to set
     */
    public void setEndUs(long endUs) {
        // Only stored. frameCount, computed in the constructor, does not change.
        this.endUs = endUs;
    }

    /**
     * @param startUs
     *            the startUs to set
     */
    public void setStartUs(long startUs) {
        this.startUs = startUs;
        // When the source is not stopped, the new start takes effect at the next resetCodec.
        if (getState() == State.STATE_STOPPED) {
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
    }

    @Override
    public void stop() {
        super.stop();
        decoder.stop();
        resetCodec();
        // A stopped MediaCodec must be configured again before play can start it. sampleCache is
        // dropped so the next onSamples allocates a new one.
        decoder.configure(inputFormat, null, null, 0);
        sampleCache = null;
    }

}
