/*
 * Singleton that coordinates one reward countdown shared by a list of listeners.
 * RewardResponseConsumer reacts to a reward response by setting pendingReward and, after a delay,
 * starting the timer through CountDownTask. Each tick, start, stop and move is then broadcast to
 * the listeners. isCountingDown is true while the stored tick observer is live, and both show
 * methods open the countdown screen only then, and only when the session is not blocked.
 */
package com.live.videochat.module.billing.util;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.dialog.CountDownActivity;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Iterator;

import app.account.SessionManager;
import app.callbacks.RxActionDispatcher;

import request.RequestHelper;
import util.CountryFlags;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposable;

public final class RewardCountDownManager {
    public static RewardCountDownManager instance;
    /**
     * Set by CountDownTask; a non-null, undisposed value means a countdown is running.
     */
    public CountDownObserver tickObserver;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A raw list that addListener keeps free of duplicates; it is iterated on every tick, start,
     * stop and move.
     */
    public ArrayList listeners = new ArrayList();
    /**
     * Set to true by a valid reward response and back to false when the countdown completes or a
     * response is rejected.
     */
    public boolean pendingReward;
    /**
     * The shared on-screen position, created lazily by getPosition.
     */
    public Point position;
    public Disposable rewardRequest;

    public interface CountDownListener {
        void onMove(int x, int y);

        void onStartTime();

        void onStopTime(boolean stopped);

        void onTime(int remainSeconds);
    }

    public static RewardCountDownManager getInstance() {
        if (instance == null) {
            synchronized (RewardCountDownManager.class) {
                // Checked again inside the lock so that two threads racing on first use still
                // create a single instance.
                if (instance == null) {
                    instance = new RewardCountDownManager();
                }
            }
        }
        return instance;
    }

    public final void disposeSafely(Disposable r) {
        if (r != null && !r.isDisposed()) {
            r.dispose();
        }
    }

    public final Point computeDefaultPosition() {
        // In a right-to-left layout x is 0; otherwise it is the screen width minus dpToPx(80). y
        // is the screen height minus dpToPx(250).
        int x = DeviceUtils.isRtlLayout() ? 0 : UIHelper.getScreenWidth(App.instance) - CountryFlags.dpToPx(80.0f);
        int y = UIHelper.getScreenHeight() - CountryFlags.dpToPx(250.0f);
        return new Point(x, y);
    }

    public final Point getPosition() {
        if (this.position == null) {
            this.position = computeDefaultPosition();
        }
        return this.position;
    }

    public final void notifyMove(CountDownListener sender, int x, int y) {
        // Assumes getPosition has already created position; otherwise this write throws a
        // NullPointerException.
        this.position.x = x;
        this.position.y = y;
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            CountDownListener cl = (CountDownListener) it.next();
            // Every other non-null listener gets onMove; the sender itself is skipped.
            if (!(cl == null || cl == sender)) {
                cl.onMove(x, y);
            }
        }
    }

    public final void addListener(CountDownListener l) {
        if (!this.listeners.contains(l)) {
            this.listeners.add(l);
        }
    }

    public final void requestReward() {
        // Disposes any earlier reward request, so only one is in flight.
        disposeSafely(this.rewardRequest);
        RequestParams params = new RequestParams();
        params.put("rewardType", 2);
        this.rewardRequest = RequestHelper.subscribe(ApiProvider.requestReward(params), new RxActionDispatcher(this, null, 4));
    }

    public final void showCountDown(Activity activity) {
        // The screen opens only while a countdown is running; otherwise the call does nothing.
        if (!SessionManager.isBlocked() && isCountingDown()) {
            DismissNotifier.getInstance().setStatus(257);
            CountDownActivity.start(activity, true);
        }
    }

    public final void showCountDownForSku(Activity activity, String sku, String title) {
        if (!SessionManager.isBlocked() && isCountingDown()) {
            DismissNotifier.getInstance().setStatus(257);
            CountDownActivity.startWithSku(activity, sku, title);
        }
    }

    public final boolean isCountingDown() {
        return this.tickObserver != null && !this.tickObserver.isDisposed();
    }

    /**
     * Cancels both the reward request and the timer, then sends onStopTime(true) to every non-null
     * listener; pendingReward is left alone and is cleared by CountDownObserver after this call.
     */
    public final void stopCountDown() {
        disposeSafely(this.rewardRequest);
        disposeSafely(this.tickObserver);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            CountDownListener cl = (CountDownListener) it.next();
            if (cl != null) {
                cl.onStopTime(true);
            }
        }
    }

    public final void removeListener(CountDownListener l) {
        // Removing a listener that is not registered does nothing.
        if (this.listeners.contains(l)) {
            this.listeners.remove(l);
        }
    }
}
