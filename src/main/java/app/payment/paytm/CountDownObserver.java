/*
 * Forwards each countdown tick to the manager's listeners as seconds remaining and stops the
 * manager's timers once the sequence completes.
 */
package app.payment.paytm;

import io.reactivex.observers.DisposableObserver;

public class CountDownObserver extends DisposableObserver {

    public final CountDownManager manager;
    public final int countDown;

    public CountDownObserver(CountDownManager manager, int countDown) {
        super();
        this.manager = manager;
        this.countDown = countDown;
    }

    @Override
    public void onNext(Object value) {
        Long aLong = (Long) value;
        // Converts tick index to seconds left: with countDown 10, tick 0 gives 9 and the last
        // tick, 9, gives 0.
        int time = (int) (countDown - aLong - 1);
        for (CountDownManager.Listener listener : manager.listeners) {
            if (listener != null) {
                listener.onTime(time);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        //完成，则倒计时终止
        manager.stopTimers();
    }
}
