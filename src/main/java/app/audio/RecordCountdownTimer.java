/*
 * Turns CountDownTimer ticks into calls on the recorder's CountdownListener. It reports only the
 * last five seconds, then a final zero before finishing.
 */
package app.audio;

import android.os.CountDownTimer;

public class RecordCountdownTimer extends CountDownTimer {

    public final AudioRecorder record;

    public RecordCountdownTimer(AudioRecorder audioRecord, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.record = audioRecord;
    }

    @Override
    public void onFinish() {
        CountdownListener listener = record.countdownListener;
        if (listener != null) {
            // A final 0 goes out before onFinish, so the listener always sees the count reach
            // zero.
            listener.onTick(0L);
            record.countdownListener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 5400 ms left gives 5, which is reported, and 6200 ms gives
        // 6, which is skipped.
        int second = (int) (millisUntilFinished / 1000);
        if (second <= 5) {
            CountdownListener listener = record.countdownListener;
            if (listener != null) {
                listener.onTick(second);
            }
        }
    }
}
