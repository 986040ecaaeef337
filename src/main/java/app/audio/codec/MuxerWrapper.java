/*
 * Wraps a MediaMuxer that writes MPEG-4 to outputPath and coordinates the encoder stages feeding
 * it. Each stage's trackIndex field is reused as a state marker: markReady starts the muxer once
 * every registered stage is ready, and markFinished stops and releases it once every stage is
 * finished. After that the file is either deleted or reported to the listener. Every method is
 * synchronized on the instance, and notifyAll wakes waiting threads when the muxer starts or a
 * stop is requested. writeSample drops samples before start and after requestStop.
 */
package app.audio.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import app.log.TagLogger;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

public class MuxerWrapper {

    public TagLogger logger;

    public String outputPath;
    public MediaMuxer mediaMuxer;

    public boolean started = false;
    public boolean accepting = false;
    public boolean discardOutput = false;
    public boolean stopRequested = false;
    public MuxerCallback listener;

    /**
     * This stays -1 until a format whose MIME type starts with "video/" is added. writeSample
     * compares against it so that only video timestamps reach the listener.
     */
    public int videoTrackIndex = -1;

    public MuxerWrapper(String outputPath, MuxerCallback listener) {
        String tag = MuxerWrapper.class.getSimpleName();
        logger = new TagLogger(tag);

        this.outputPath = outputPath;
        this.listener = listener;
        try {
            // An old output file is removed, and a plain file standing where the parent directory
            // should be is deleted before the directories are created.
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }

            File dir = file.getParentFile();
            if (dir.isFile()) {
                dir.delete();
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }

            mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A HashSet, so adding the same stage twice leaves one entry.
     */
    public Set<MediaEncoder> stages = new HashSet<>();

    public synchronized void addStage(MediaEncoder stage) {
        stages.add(stage);
    }

    // stage states: 1 ready, 2 muxer started, 3 finished
    public synchronized void markReady(MediaEncoder stage) {
        // Ready calls that arrive after the start are only logged, so the muxer is never started
        // twice.
        if (started) {
            if (logger.logLevel <= 3) {
                Log.w(logger.tag, "muxer already started");
            }
            return;
        }

        // This marks the caller as ready, then returns while any stage is not yet ready. With
        // stages A and B, the first call marks A and returns, and the second marks B and starts
        // the muxer. With an empty set the muxer starts at once.
        stage.trackIndex = 1;
        for (MediaEncoder stage1 : stages) {
            if (stage1.trackIndex != 1) {
                return;
            }
        }

        for (MediaEncoder stage1 : stages) {
            // Every stage is moved to state 2 before mediaMuxer.start().
            stage1.trackIndex = 2;
        }
        mediaMuxer.start();
        started = true;
        // This wakes threads waiting on this monitor for the muxer to start.
        notifyAll();

        if (null != listener) {
            listener.onMuxerStarted();
        }
    }

    public synchronized void markFinished(MediaEncoder stage) {
        stage.trackIndex = 3;
        // Finishing before the start is only logged, and the count of finished stages still goes
        // on.
        if (!started) {
            if (logger.logLevel <= 3) {
                Log.w(logger.tag, "muxer is not start");
            }
        }
        // Only the last stage to finish gets past this loop. Stop and release each catch their own
        // exceptions, so a failing stop still lets release run.
        for (MediaEncoder stage1 : stages) {
            if (stage1.trackIndex != 3) {
                return;
            }
        }

        try {
            mediaMuxer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mediaMuxer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        started = false;

        // When discardOutput is set, the file is deleted and onOutputFinished is not called.
        if (discardOutput) {
            new File(outputPath).delete();
        } else if (null != listener) {
            listener.onOutputFinished(outputPath);
        }
    }

    /**
     * Nothing in this class resets stopRequested, so once this runs writeSample drops every later
     * sample.
     */
    public synchronized void requestStop() {
        accepting = false;
        stopRequested = true;
        for (MediaEncoder stage : stages) {
            stage.onFinish();
        }
        notifyAll();
    }

    public synchronized int addTrack(MediaFormat format) {
        // Tracks can only be added before the start; later calls throw.
        if (started) {
            throw new IllegalStateException("muxer already started");
        }
        // If mediaMuxer.addTrack throws, the error is printed and index 0 is returned.
        int trackIndex = 0;
        try {
            trackIndex = mediaMuxer.addTrack(format);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String mime = format.getString(MediaFormat.KEY_MIME);
        if (mime.startsWith("video/")) {
            videoTrackIndex = trackIndex;
        }
        return trackIndex;
    }

    public synchronized void writeSample(int trackIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        // Samples that arrive before the start or after a stop request are dropped without notice.
        if (!started) {
            return;
        }
        if (stopRequested) {
            return;
        }
        mediaMuxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);

        // Only video samples report their presentation time to the listener.
        if (trackIndex == videoTrackIndex && null != listener) {
            listener.onSampleWritten(bufferInfo.presentationTimeUs);
        }
    }

    public synchronized boolean getStarted() {
        return started;
    }

    public synchronized boolean getStopRequested() {
        return stopRequested;
    }

    public synchronized boolean getAccepting() {
        return accepting;
    }

    public interface MuxerCallback {
        void onMuxerStarted();
        void onSampleWritten(long presentationTimestampUs);
        void onOutputFinished(String outputPath);
    }
}
