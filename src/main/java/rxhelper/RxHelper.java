package rxhelper;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and delivers its result and error on the main thread,
 * optionally bound to a lifecycle (a transformer such as the activity's bindUntilDestroy()).
 */
public final class RxHelper {

    private RxHelper() {
    }

    public static <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static <T> Disposable subscribe(Observable<T> source, ObservableTransformer<T, T> lifecycle,
                                           Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Observable<T> bound = lifecycle != null ? source.compose(lifecycle) : source;
        return subscribe(bound, onNext, onError);
    }
}
