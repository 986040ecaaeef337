package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/** The items of a source, each mapped by a function. */
public final class MappedStream<T, R> extends Observable<R> {
    private final Observable<R> mapped;

    public MappedStream(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        mapped = Observable.wrap(source).map(mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        mapped.subscribe(observer);
    }
}
