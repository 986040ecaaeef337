/*
 * Drives the flash dialog's countdown: each tick writes the seconds left into countdownText, and
 * completion stops the timer and clicks skip.
 */
package app.match;

import io.reactivex.observers.DisposableObserver;

public class CountdownSubscriber extends DisposableObserver {
    public final FlashRemainView outer;
    public CountdownSubscriber(FlashRemainView outer) {
        this.outer = outer;
    }
    @Override
    public void onError(Throwable e) {
    }

    // The countdown ran out: behave as if skip was pressed
    @Override
    public void onComplete() {
        outer.timerDisposable.dispose();
        outer.binding.skipButton.performClick();
    }

    @Override
    public void onNext(Object o) {
        Long count = (Long) o;
        // Ticks count up from 0, so with autoHangUpTime 10 the first tick shows 9 and the last
        // shows 0.
        int time = (int) (outer.autoHangUpTime - count - 1L);
        outer.binding.countdownText.setText(String.valueOf(time));
    }
}
