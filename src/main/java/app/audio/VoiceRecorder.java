/*
 * Records one voice clip at a time with MediaRecorder into a timestamp-named .amr file. A
 * RecordTimer runs alongside, so a TickListener hears the last seconds of a 60-second window.
 * start opens the recorder and timer, and stop or an error tears both down through release.
 * startTime also marks success: stop returns a valid RecordResult only when it is set and more
 * than a second has passed.
 */
package app.audio;

import android.media.MediaRecorder;

import java.io.File;

public final class VoiceRecorder implements MediaRecorder.OnErrorListener {

    /**
     * -1 until start is called, and again after a failed start or a recorder error.
     */
    public long startTime = -1L;
    public MediaRecorder recorder;
    public FailureListener errorCallback;
    public TickListener tickListener;
    public String outputPath;
    public RecordTimer timer;

    /**
     * On a recorder failure mid-recording, the partial file is removed and startTime is reset, so
     * a later stop returns an invalid result.
     */
    @Override
    public final void onError(MediaRecorder mr, int what, int extra) {
        this.deleteFile();
        this.release();
        this.startTime = -1L;
        if (this.errorCallback != null) {
            this.errorCallback.onFailed();
        }

    }

    public final void deleteFile() {
        File file = new File(this.outputPath);
        if (file.exists()) {
            file.delete();
        }

    }

    /**
     * Example: stopping 2500 ms after start gives duration 2500, a valid result and status 0.
     * Stopping after 800 ms, or after a failed start, gives duration 0, an empty path and status
     * -1.
     */
    public final RecordResult stop() {
        this.release();
        long duration = System.currentTimeMillis() - this.startTime;
        return this.startTime != -1L && duration > 1000L ? new RecordResult(duration, this.outputPath, 0, true) : new RecordResult(0L, "", -1, false);
    }

    public final void release() {
        try {
            if (this.timer != null) {
                this.timer.cancel();
            }

            if (this.recorder != null) {
                try {
                    // release in finally runs even when stop throws; that exception then reaches
                    // the outer catch and is only printed.
                    this.recorder.stop();
                } finally {
                    this.recorder.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void start(String filePath) {
        try {
            // startTime is taken before setup, so the measured duration includes the time spent
            // preparing.
            this.startTime = System.currentTimeMillis();

            this.recorder = new MediaRecorder();
            this.recorder.setAudioSource(1);
            this.recorder.setAudioChannels(1);
            this.recorder.setAudioEncodingBitRate(4000);
            this.recorder.setOutputFormat(3);
            this.recorder.setAudioEncoder(1);
            this.recorder.setOnErrorListener(this);
            this.outputPath = filePath + File.separator + System.currentTimeMillis() + ".amr";
            this.recorder.setOutputFile(this.outputPath);
            // All configuration has to come before prepare(), and prepare() before start(),
            // following MediaRecorder's state order.
            this.recorder.prepare();
            this.recorder.start();
            this.timer = new RecordTimer(this);
            this.timer.start();
        } catch (Exception e) {
            e.printStackTrace();
            this.startTime = -1L;
            this.release();
            if (this.errorCallback != null) {
                this.errorCallback.onFailed();
            }
        }

    }

    public static final class RecordResult {
        public long duration;
        public String path;
        public int status;
        public boolean valid;

        public RecordResult(long duration, String path, int status, boolean valid) {
            this.duration = duration;
            this.path = path;
            this.status = status;
            this.valid = valid;
        }
    }
}
