/*
 * Runs a 60-second countdown in one-second steps for a VoiceRecorder. Once five or fewer seconds
 * remain, it passes them to the recorder's tickListener, then sends a final zero and onFinish.
 */
package app.audio;

import android.os.CountDownTimer;

public final class RecordTimer extends CountDownTimer {
    public final VoiceRecorder recorder;

    public RecordTimer(VoiceRecorder recorder) {
        super(60000, 1000L);
        this.recorder = recorder;
    }

    @Override
    public final void onFinish() {
        if (this.recorder.tickListener != null) {
            this.recorder.tickListener.onTick(0L);
            this.recorder.tickListener.onFinish();
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Division truncates, so 4800 ms left reports 4.
        int seconds = (int) (millisUntilFinished / 1000L);
        // Only the last five seconds are reported
        if (seconds <= 5 && this.recorder.tickListener != null) {
            this.recorder.tickListener.onTick(seconds);
        }

    }
}
