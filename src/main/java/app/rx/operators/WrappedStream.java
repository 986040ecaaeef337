package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/** A source seen as an Observable, so the operators can be chained on it. */
public final class WrappedStream<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public WrappedStream(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
