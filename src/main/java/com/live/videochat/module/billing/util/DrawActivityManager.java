package com.live.videochat.module.billing.util;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.o0OoOo0_2;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.live.fragment.DrawPrizeCallback;

import app.account.SessionManager;

import requests.RequestHelper;

import disposal.DisposeHelper;

import subscribers.RequestObserver;

/**
 * Lazily created singleton holding the latest gain and remaining counts and the allowed skus.
 */
public final class DrawActivityManager {
    public String[] ableSkus;
    public o0OoOo0_2<Integer> gainData = new o0OoOo0_2<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    public static DrawActivityManager instance;
    public o0OoOo0_2<Integer> remainingData = new o0OoOo0_2<>();
    public RequestObserver request;

    public interface DrawActivityCallback {
    }

    public static DrawActivityManager getInstance() {
        if (instance == null) {
            instance = new DrawActivityManager();
        }
        return instance;
    }

    public final void loadDrawActivity(DrawActivityCallback dvc) {
        if (this.request != null && this.request.isDisposed()) {
            DisposeHelper.dispose(this.request);
        }
        // These sessions send no request. The callback refreshes and both counts become null, not
        // 0 as on failure.
        if (SessionManager.isAnchorLoggedIn() || SessionManager.isSight()) {
            if (dvc != null) {
                ((DrawPrizeCallback) dvc).refresh();
            }
            this.gainData.ˋ(null);
            this.remainingData.ˋ(null);
            return;
        }
        // The returned observer is stored so the next load can check it.
        this.request = (RequestObserver) RequestHelper.subscribeWithError(ApiProvider.requestDrawActivity(), new DrawActivityConsumer(this, dvc), new DrawActivityErrorConsumer(this, dvc));
    }
}
