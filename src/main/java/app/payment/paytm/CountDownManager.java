/*
 * Process-wide coordinator for a countdown timer and its listeners, created lazily through the
 * double-checked getInstance. CountDownStarter stores its subscription in countDownDisposable,
 * which isTimerRunning reads; stopTimers disposes both disposables and tells every non-null
 * listener the timer was cancelled. showCountDown and showCountDownWithText open the countdown
 * screen only while that timer runs and the session is not blocked. The shared point holds a
 * floating position that listeners keep in step through notifyMove.
 */
package app.payment.paytm;

import app.account.SessionManager;

import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import app.util.DeviceUtils;
import app.util2.DpUtils;

import com.live.videochat.App;
import com.live.videochat.module.dialog.CountDownActivity;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class CountDownManager {

    public static CountDownManager instance;

    public Point point;
    public Disposable timerDisposable;
    public Disposable countDownDisposable;

    public int interval;

    public Handler handler = new Handler(Looper.getMainLooper());

    public List<Listener> listeners = new ArrayList<>();

    public static CountDownManager getInstance() {
        if (instance == null) {
            synchronized (CountDownManager.class) {
                if (instance == null) {
                    instance = new CountDownManager();
                }
            }
        }
        return instance;
    }

    /**
     * Writes into point directly, so getPoint must have created it first. The listener that
     * reported the move is skipped so it does not receive its own move back.
     */
    public void notifyMove(Listener cur, int x, int y) {
        point.x = x;
        point.y = y;
        for (Listener listener : listeners) {
            if (listener != null && cur != listener)
                listener.onMove(x, y);
        }
    }

    /**
     * Built on first use from the screen size, then reused so every listener shares one position.
     */
    public Point getPoint() {
        if (point == null)
            point = createDefaultPoint();
        return point;
    }

    /**
     * Only the countdown subscription counts here; timerDisposable does not affect the answer.
     */
    public boolean isTimerRunning() {
        return countDownDisposable != null && !countDownDisposable.isDisposed();
    }

    public void stopTimers() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }

        // Listeners get onStopTime(true) even when neither disposable was active.
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.onStopTime(true);
            }
        }
    }

    /**
     * In right-to-left layouts x is 0, the left edge; otherwise x is the screen width less 80dp.
     * Either way y is the screen height less 250dp.
     */
    public final Point createDefaultPoint() {
        int width;
        if (DeviceUtils.isRtl()) {
            width = 0;
        } else {
            width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx(80.0F);
        }
        int height = UIHelper.getScreenHeight() - DpUtils.dpToPx(250.0F);
        return new Point(width, height);
    }

    public void showCountDown(Activity activity) {
        if (!SessionManager.isBlocked() && isTimerRunning()) {
            // The status is set before the screen is started, so the holder already reflects it
            // when the activity opens.
            PaymentStatusHolder.getInstance().setStatus(257);
            CountDownActivity.start(activity, true);
        }
    }

    public void showCountDownWithText(Activity activity, String topTxt, String bottomTxt) {
        if (!SessionManager.isBlocked() && isTimerRunning()) {
            PaymentStatusHolder.getInstance().setStatus(257);
            CountDownActivity.start(activity, true, topTxt, bottomTxt);
        }
    }

    public interface Listener {

        void onTime(int seconds);

        void onMove(int x, int y);

        void onStartTime();

        void onStopTime(boolean cancelled);
    }
}
