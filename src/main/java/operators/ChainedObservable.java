package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * One step chained on a source: a {@link Predicate} lets through the items it accepts, a
 * {@link Function} maps each item (a step that is both filters).
 */
public final class ChainedObservable<T, R> extends Observable<R> {
    private final Observable<R> chained;

    public ChainedObservable(ObservableSource<T> source, Object step) {
        Observable<T> upstream = Observable.wrap(source);
        if (step instanceof Predicate) {
            chained = (Observable<R>) upstream.filter((Predicate<? super T>) step);
        } else {
            chained = upstream.map((Function<? super T, ? extends R>) step);
        }
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        chained.subscribe(observer);
    }
}
