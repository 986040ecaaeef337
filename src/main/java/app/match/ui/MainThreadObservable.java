package app.match.ui;

import app.discovery.model.LanguageItem;

import OooOO0.OooO0O0.OooOOOo_2;
import OooOO0.OooO0O0.OooOo0_2;

import android.os.Looper;

public class MainThreadObservable extends OooOOOo_2<LanguageItem> {

    public final MainThreadCallback callback;

    public MainThreadObservable(MainThreadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void ʼ(OooOo0_2<? super LanguageItem> observer) {
        // Subscribing off the main thread ends with an error, and no emitter is stored.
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
