/*
 * Holds the process-wide draw activity state: gain and remaining counts as LiveData, the SKUs that
 * allow a draw, and the one request in flight. loadDrawActivity cancels any earlier request. It
 * then either skips loading for anchor or sight sessions, or sends a new request whose success and
 * error consumers fill the LiveData and call back.
 */
package com.live.videochat.module.billing.util;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.live.videochat.module.api.ApiProvider;

import app.account.SessionManager;

import request.RequestHelper;
import disposal.DisposeHelper;

import io.reactivex.disposables.Disposable;

public final class DrawActivityManager {
    /**
     * Set only by a status-1 response; it stays null until the first one arrives.
     */
    public String[] ableSkus;
    public MutableLiveData<Integer> gainData = new MutableLiveData<>();
    /**
     * A main-looper handler that FirstLaunchObserver uses to post the lucky draw screen.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public static DrawActivityManager instance;
    public MutableLiveData<Integer> remainingData = new MutableLiveData<>();
    public Disposable request;

    public interface DrawActivityCallback {
        /** The draw data is loaded (or failed to load); the caller may open the draw now. */
        void onDrawReady();
    }

    public static DrawActivityManager getInstance() {
        // Created lazily on the first call, without synchronization.
        if (instance == null) {
            instance = new DrawActivityManager();
        }
        return instance;
    }

    public final void loadDrawActivity(DrawActivityCallback dvc) {
        // Cancelling the previous request keeps a late response from an older call from
        // overwriting the counts or calling its callback.
        if (this.request != null && !this.request.isDisposed()) {
            DisposeHelper.dispose(this.request);
        }
        // For these sessions the callback fires at once and both values become null, rather than
        // the 0 used on failure.
        if (SessionManager.isAnchorLoggedIn() || SessionManager.isSight()) {
            if (dvc != null) {
                dvc.onDrawReady();
            }
            this.gainData.setValue(null);
            this.remainingData.setValue(null);
            return;
        }
        this.request = RequestHelper.subscribeWithError(ApiProvider.requestDrawActivity(), new DrawActivityConsumer(this, dvc), new DrawActivityErrorConsumer(this, dvc));
    }
}
