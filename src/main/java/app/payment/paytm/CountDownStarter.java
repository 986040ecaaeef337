/*
 * Runnable posted by RewardResponseConsumer that starts the countdown. It builds a one-second
 * interval timer from the response's countDown, subscribes a CountDownObserver, stores that
 * observer as the manager's countDownDisposable and then calls onStartTime on each non-null
 * listener.
 */
package app.payment.paytm;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.concurrent.TimeUnit;

public class CountDownStarter implements Runnable {
    public final RewardResponseConsumer consumer;
    public final VCProto.RewardResponse response;

    public CountDownStarter(RewardResponseConsumer consumer, VCProto.RewardResponse response) {
        this.consumer = consumer;
        this.response = response;
    }

    @Override
    public void run() {
        CountDownManager manager = consumer.manager;
        // The initial delay is zero, so listeners get onTime with countDown minus one right away.
        int countDown = response.countDown;
        // emits 0..countDown-1, one value per second
        Observable<Long> timer = Observable.intervalRange(0L, countDown, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CountDownObserver observer = new CountDownObserver(manager, countDown);
        timer.subscribe(observer);
        // Storing the observer here is what lets isTimerRunning see the countdown and stopTimers
        // dispose it.
        manager.countDownDisposable = observer;
        for (CountDownManager.Listener listener : manager.listeners) {
            if (listener != null) {
                listener.onStartTime();
            }
        }
    }
}
