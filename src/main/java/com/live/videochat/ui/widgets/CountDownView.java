/*
 * Shows a draggable floating badge with a minutes-and-seconds countdown, driven by the
 * CountDownManager singleton through its Listener callbacks. Attaching registers the view and
 * shows it if a timer is already running; detaching unregisters and hides it. onTime pushes the
 * remaining seconds into the two text fields, and onMove repositions the badge. Touch handling
 * drags the badge, keeps it vertically between the status bar and the screen bottom, reports an
 * edge-snapped position to the manager, and treats a short, near-still touch as a tap that opens
 * CountDownActivity.
 */
package com.live.videochat.ui.widgets;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ViewCountDownBinding;
import app.payment.paytm.CountDownManager;
import app.analytics3.EventTracker;
import app.account.AccountHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.dialog.CountDownActivity;
import com.live.videochat.utility.UIHelper;

public class CountDownView extends FrameLayout implements CountDownManager.Listener {
    public static final String TAG = "CountDownView";

    public float mInnerX, mInnerY;
    public long mClickTime;
    public float mRawX, mRawY;
    public ViewCountDownBinding mBinding;
    /**
     * Read once at construction and used as the smallest y a drag may reach.
     */
    public int statusBarHeight = UIHelper.getStatusBarHeight(App.instance);

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_count_down, this, true);

        // This runs only through performClick in onTouchEvent, because that method consumes every
        // event. The context must be an Activity, or the casts below fail. Nothing opens while the
        // session is blocked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.account.SessionManager.isBlocked()) {
                    return;
                }
                CountDownActivity.start((Activity) context, false);
                ((Activity) context).overridePendingTransition(0, 0);

                EventTracker.logSingleEvent("event_limited_time_offer_button_click");
            }
        });
    }

    // Snaps to the nearer horizontal screen edge
    private float getAutoX(float mLastX) {
        // Example: with a 1080 px screen and a 200 px badge, the threshold is 540 - 100 = 440
        // (integer division). So x = 500 gives 880 and x = 300 gives 0.
        return mLastX >= UIHelper.getScreenWidth(getContext()) / 2 - getWidth() / 2 ? UIHelper.getScreenWidth(getContext()) - getWidth() : 0;
    }

    /**
     * Takes a count of seconds. Example: 125 gives minutes 2 and remainder 5, shown as "02" and
     * "05". Values of 100 minutes or more print without padding. The minutes text is set only when
     * it changes, while the seconds text is set on every tick.
     */
    private void setTime(int time) {
        int minutes = time / 60;
        int remessonds = time % 60;
        String sminutes = "";
        if (minutes < 10) {
            sminutes = "0";
        }
        sminutes += minutes;


        String sremessond = "";
        if (remessonds < 10) {
            sremessond = "0";
        }
        sremessond += remessonds;
        if (!TextUtils.equals(mBinding.minutesText.getText(), sminutes)) {
            mBinding.minutesText.setText(sminutes);
        }
        mBinding.secondsText.setText(sremessond);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CountDownManager manager = CountDownManager.getInstance();
        // Registered on each attach, as onDetachedFromWindow unregisters. This guard stops a view
        // from being registered twice, which would deliver every callback to it twice.
        if (!manager.listeners.contains(this)) {
            manager.listeners.add(this);
        }
        // Picks up a timer that is already running when the view is attached.
        onStartTime();
    }

    @Override
    public void onDetachedFromWindow() {
        CountDownManager manager = CountDownManager.getInstance();
        if (manager.listeners.contains(this)) {
            manager.listeners.remove(this);
        }
        // Hides the badge, so after a re-attach it shows again only if onStartTime finds a running
        // timer.
        onStopTime(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMove(int x, int y) {
        setX(x);
        setY(y);
    }

    @Override
    public void onStartTime() {
        String info = getContext() + " start " + CountDownManager.getInstance().isTimerRunning();
        if (CountDownManager.getInstance().isTimerRunning()) {
            setVisibility(View.VISIBLE);

            // Runs later on the UI thread, after the current work such as the attach pass. With no
            // stored point, the badge keeps its current x and y.
            post(new Runnable() {
                @Override
                public void run() {
                    Point point = CountDownManager.getInstance().getPoint();
                    if (point != null) {
                        setX(point.x);
                        setY(point.y);
                    }
                }
            });
        }
    }

    @Override
    public void onStopTime(boolean doFinishCurActivity) {
        // The flag is not used here; any stop just removes the badge from layout.
        setVisibility(View.GONE);
        String info = "onStopTime Thread: " + Thread.currentThread();
    }

    @Override
    public void onTime(int time) {
        setTime(time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so every gesture belongs to this view and the click listener fires
        // only via performClick on ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the finger's offset inside the badge. Moves subtract it, so the badge
                // does not jump to put its corner under the finger. The raw position and the time
                // are kept for tap detection.
                mInnerX = event.getX();
                mInnerY = event.getY();
                mClickTime = System.currentTimeMillis();
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int mLastX = (int) (event.getRawX() - mInnerX);
                int mLastY = (int) (event.getRawY() - mInnerY);
                // Requires an Activity context. y is clamped to the range from statusBarHeight to
                // the screen height minus the badge height; x is not clamped while dragging.
                int maxY = UIHelper.getScreenHeightWithStatusBar((Activity) getContext()) - getHeight();
                if (mLastY < statusBarHeight) {
                    mLastY = statusBarHeight;
                } else if (mLastY > maxY) {
                    mLastY = maxY;
                }
                setX(mLastX);
                setY(mLastY);

                // The manager receives the edge-snapped x rather than the dragged x, together with
                // the clamped y.
                CountDownManager.getInstance().notifyMove(this, (int) getAutoX(mLastX), mLastY);
                break;
            case MotionEvent.ACTION_UP:
                // A tap lasts under 500 ms and travels under 50 px on each axis. For example, a
                // 300 ms touch that drifted 20 px counts, but one that moved 60 px sideways does
                // not. The badge snaps to an edge in both cases.
                if (System.currentTimeMillis() - mClickTime < 500 && Math.abs(event.getRawX() - mRawX) < 50 && Math.abs(event.getRawY() - mRawY) < 50) {
                    performClick();
                }

                setX(getAutoX(getX()));
                break;
        }
        return true;
    }
}
