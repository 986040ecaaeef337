/*
 * Observable of language tabs that emits nothing itself but hands each subscriber to the fragment.
 * Subscribing off the main thread ends in an IllegalStateException error; otherwise the observer
 * becomes the fragment's emitter, which selectTab then feeds. The callback must be a
 * HotAnchorFragment or the casts throw.
 */
package app.match.ui;

import app.discovery.model.LanguageItem;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.os.Looper;

public class MainThreadObservable extends Observable<LanguageItem> {

    public final MainThreadCallback callback;

    public MainThreadObservable(MainThreadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void subscribeActual(Observer<? super LanguageItem> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return;
        }
        ((HotAnchorFragment) callback).emitter = observer;
        observer.onSubscribe(new MainInfoCallback((HotAnchorFragment) callback));
    }

    /**
     * Implemented by the fragment that receives the observer on subscription.
     */
    public interface MainThreadCallback {
    }
}
