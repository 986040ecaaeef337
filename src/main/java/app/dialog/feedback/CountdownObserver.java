/*
 * Receives BlockDialog's timer ticks on the main thread and turns each tick value n into t - n - 1
 * for showCountdown, so the last tick shows 0 and hides the time. Errors are ignored and
 * completion disposes it.
 */
package app.dialog.feedback;

import io.reactivex.observers.DisposableObserver;

/**
 * 封禁倒计时的Observer，每秒刷新剩余时间
 */
public class CountdownObserver extends DisposableObserver {
    public final BlockDialog oh;
    public final long t;

    public CountdownObserver(BlockDialog oh, long t) {
        this.oh = oh;
        this.t = t;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        dispose();
    }

    @Override
    public void onNext(Object o) {
        Long aLong = (Long) o;
        oh.showCountdown(t - aLong - 1);
    }
}
