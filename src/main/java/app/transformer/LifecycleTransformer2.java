package app.transformer;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

/**
 * Binds a stream to a lifecycle: it ends when the lifecycle reaches the given event.
 */
public final class LifecycleTransformer2 {

    private LifecycleTransformer2() {
    }

    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, R event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    public static <T, R> LifecycleTransformer<T> bind(Observable<R> lifecycle, R event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }
}
