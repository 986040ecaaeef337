/*
 * Records mono AMR-NB microphone audio to a .amr file and caps it with a 60-second
 * RecordCountdownTimer. startRecording sets up and starts the MediaRecorder and the timer.
 * stopRecording releases both and turns the elapsed time into a RecordResult. Setup failures and
 * recorder errors release resources and call RecordCallback.onRecordFailed, and recorder errors
 * also delete the partial file.
 */
package app.audio;

import android.media.MediaRecorder;
import android.os.CountDownTimer;

import java.io.File;

public class AudioRecorder implements MediaRecorder.OnErrorListener {
    /**
     * Raw elapsed milliseconds from the last stopRecording, kept even when the returned result
     * reports 0; -1 until the first stop.
     */
    public long duration = -1;
    /**
     * Set before any setup step, so a start that fails still overwrites it.
     */
    public long startTime = -1;
    public MediaRecorder mediaRecorder;
    public String fileName;
    public RecordCallback listener;
    public CountDownTimer timer;
    public CountdownListener countdownListener;
    public AudioRecorder() {
    }

    @Override
    public void onError(MediaRecorder recorder, int what, int extra) {
        // The partial file is deleted before release; deleteRecording relies on fileName having
        // been set by startRecording.
        deleteRecording();
        releaseRecorder();
        if (listener != null) {
            listener.onRecordFailed();
        }
    }

    public void startRecording(String directory) {
        try {
            startTime = System.currentTimeMillis();
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs the source, then the output format, then the encoder, the output
            // file before prepare, and prepare before start; a wrong order throws into the catch
            // below.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioEncodingBitRate(4000);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOnErrorListener(this);
            // The file name is the current time in milliseconds plus the .amr suffix.
            fileName = directory + File.separator + System.currentTimeMillis() + ".amr";
            mediaRecorder.setOutputFile(fileName);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Runs 60000 ms with 1000 ms ticks; the timer only reports to CountdownListener and
            // does not stop the recorder.
            timer = new RecordCountdownTimer(this, 60000, 1000);
            timer.start();
        } catch (Exception e) {
            // Setup failures are logged, the recorder is released and RecordCallback is notified.
            e.printStackTrace();
            releaseRecorder();
            if (listener != null) {
                listener.onRecordFailed();
            }
        }
    }

    public RecordResult stopRecording() {
        // Read before releaseRecorder, which sets mediaRecorder to null.
        boolean recording = mediaRecorder != null;
        releaseRecorder();
        // Example: a start at 10000 and a stop at 11500 give 1500, above 1000, so the result has
        // code 0, success true and fileName.
        duration = System.currentTimeMillis() - startTime;
        // 1000 ms or less, or no active recorder, gives code -1, an empty path and duration 0.
        if (recording && duration > 1000) {
            return new RecordResult(duration, fileName, 0, true);
        }
        // The file at fileName stays on disk here; deleteRecording removes it.
        return new RecordResult(0, "", -1, false);
    }

    public final void releaseRecorder() {
        try {
            // Cancelled first so no countdown callback arrives after the recorder is gone.
            if (timer != null) {
                timer.cancel();
            }
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } finally {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void deleteRecording() {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Public, mutable value returned by stopRecording.
     */
    public static class RecordResult{
        public long durationMs;
        public String path;
        public int code;
        public boolean success;

        public RecordResult(long durationMs, String path, int code, boolean success) {
            this.durationMs = durationMs;
            this.path = path;
            this.code = code;
            this.success = success;
        }
    }
}
