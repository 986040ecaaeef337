package app.rx.executor;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The Rx scheduler over the chat manager's thread pool (Schedulers.from(executor)). */
public final class EffectRunnable extends Scheduler {
    private final Scheduler delegate;

    public EffectRunnable(Executor executor) {
        this.delegate = Schedulers.from(executor);
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }
}
