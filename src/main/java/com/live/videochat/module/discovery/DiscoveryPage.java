package com.live.videochat.module.discovery;

import io.reactivex.android.MainThreadDisposable;

/**
 * Handed to the observer on subscription (MainThreadObservable); disposing it keeps no state,
 * as the twin app.match.ui.MainInfoCallback.
 */
public final class DiscoveryPage extends MainThreadDisposable {

    @Override
    protected void onDispose() {
    }
}
