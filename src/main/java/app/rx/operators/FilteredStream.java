package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

/** The items of a source that the predicate accepts. */
public final class FilteredStream<T> extends Observable<T> {
    private final Observable<T> filtered;

    public FilteredStream(ObservableSource<T> source, Predicate<? super T> predicate) {
        filtered = Observable.wrap(source).filter(predicate);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        filtered.subscribe(observer);
    }
}
