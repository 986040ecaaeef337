package app.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an observable in the background and hands its items and its error to the main thread.
 */
public final class RxUtils {
    private RxUtils() {
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
