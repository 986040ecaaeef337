/*
 * Observable of LanguageItem that accepts subscribers only on the main looper; off that thread the
 * observer gets an IllegalStateException naming the thread. On the main thread the observer is
 * stored in the host's emitter field, so the host must be a HotAnchorFragment, and it receives a
 * DiscoveryPage as its disposable.
 */
package com.live.videochat.module.discovery;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Observer;

import app.discovery.model.LanguageItem;

public final class MainThreadObservable extends Observable<LanguageItem> {

    public final Host host;

    public interface Host {
    }

    public MainThreadObservable(Host host) {
        this.host = host;
    }

    @Override
    protected final void subscribeActual(Observer<? super LanguageItem> fileEmitter) {
        boolean onMainThread = true;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            fileEmitter.onError(new IllegalStateException("Expected to be called on the main "
                    + "thread but was " + Thread.currentThread().getName()));
            onMainThread = false;
        }
        if (onMainThread) {
            ((HotAnchorFragment) this.host).emitter = fileEmitter;
            fileEmitter.onSubscribe(new DiscoveryPage());
        }
    }
}
