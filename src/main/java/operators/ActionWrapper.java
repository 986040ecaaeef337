package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Action;

import java.util.concurrent.Callable;

/**
 * A source made from one piece of work: a Callable emits its result and completes, an Action runs
 * and completes without an item. Errors go to the observer.
 */
public final class ActionWrapper<T> implements ObservableSource<T> {
    private final Object work;

    public ActionWrapper(Object work) {
        this.work = work;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(Observer<? super T> observer) {
        Observable<T> source;
        if (work instanceof Callable) {
            source = Observable.fromCallable((Callable<T>) work);
        } else {
            source = Observable.<T>empty().doOnSubscribe(d -> ((Action) work).run());
        }
        source.subscribe(observer);
    }
}
