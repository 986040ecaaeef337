package app.chat.core.client.stream.operator.buffer.timed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * Collects the source's items into lists: a list is emitted every {@code timespan} or as soon as it
 * holds {@code maxSize} items (then the timer restarts when {@code restartTimerOnMaxSize}). The
 * lists come from {@code bufferSupplier}. {@code window} is kept as given; the batching is exact.
 */
public final class ThrottleOperator<T> extends Observable<List<T>> {
    private final ObservableSource<T> source;
    private final long timespan;
    private final TimeUnit unit;
    private final Scheduler scheduler;
    private final Callable bufferSupplier;
    private final int maxSize;
    private final boolean restartTimerOnMaxSize;
    public final long window;

    public ThrottleOperator(ObservableSource<T> source, long timespan, TimeUnit unit, Scheduler scheduler,
                            Callable bufferSupplier, int maxSize, boolean restartTimerOnMaxSize, long window) {
        this.source = source;
        this.timespan = timespan;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSupplier = bufferSupplier;
        this.maxSize = maxSize;
        this.restartTimerOnMaxSize = restartTimerOnMaxSize;
        this.window = window;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void subscribeActual(Observer<? super List<T>> observer) {
        Observable.wrap(source).buffer(timespan, unit, scheduler, maxSize, (Callable<List<T>>) bufferSupplier, restartTimerOnMaxSize)
                .subscribe(observer);
    }
}
