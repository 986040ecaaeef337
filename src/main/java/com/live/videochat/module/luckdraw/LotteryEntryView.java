/*
 * A floating entry button that the user drags up and down the screen, that snaps to the left or
 * right edge, and that opens the lucky-draw screen when tapped. All instances share one static
 * point and one static listener list. A drag on one view stores the snapped point and pushes it to
 * every other listed view through onMove. changePosition moves a view to the stored point when one
 * is set. Views join the list on construction or attach and leave it on detach, so only attached
 * views follow a drag.
 */
package com.live.videochat.module.luckdraw;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.LotteryBinding;

import app.callback.OnMoveListener;

public class LotteryEntryView extends FrameLayout implements OnMoveListener {

    /**
     * Touch position inside the view at ACTION_DOWN. Subtracting it from the raw coordinates
     * during a move keeps the same spot of the view under the finger.
     */
    public float mInnerX;
    public float mInnerY;
    public int statusBarHeight = UIHelper.getStatusBarHeight(App.instance);
    private LotteryBinding mDataBinding;
    /**
     * Time and screen position at ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    public  long mClickTime;
    private static final String TAG = "LotteryEntryView";

    public float mRawX;
    public float mRawY;
    /**
     * Even at zero, postDelayed runs the refresh on a later pass of the message loop, not inside
     * the current call.
     */
    private static final int DELAY_MOVE_TIME = 0;
    /**
     * Each view adds itself in the constructor and on re-attach, and removes itself in
     * onDetachedFromWindow.
     */
    private static List<OnMoveListener> sMoveListeners = new ArrayList<>();
    // Position shared by all entry views
    private static Point sPoint = new Point();

    private String mPageSource;

    public LotteryEntryView(Context context) {
        this(context, null);
    }

    public LotteryEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.lottery_entry_layout, this, true);
        sMoveListeners.add(this);
        // onTouchEvent consumes every event, so this listener fires only through the performClick
        // made for a short tap.
        setOnClickListener(ld -> onEntryClicked(this, ld));
        changePosition();
    }

    private void startLuckDraw(View ld) {
        LuckDrawActivity.start(getContext(), "click",mPageSource,0);
    }

    /**
     * 点击开启幸运屋
     */
    public static void onEntryClicked(LotteryEntryView view, View ld) {
        view.startLuckDraw(ld);
    }

    public static void refreshPosition(LotteryEntryView view) {
        view.applyPosition();
    }

    /**
     * Compares x with the screen midpoint minus half the view width. For example, a screen width
     * of 1080 and a view width of 200 give a threshold of 440, so x 300 returns 0 and x 500
     * returns 880.
     */
    private float getAutoX(float x) {
        if (x < UIHelper.getScreenWidth(getContext()) / 2 - getWidth() / 2) {
            return 0;
        } else {
            return UIHelper.getScreenWidth(getContext()) - getWidth();
        }
    }

    private void applyPosition() {
        setX(sPoint.x);
        setY(sPoint.y);
    }

    /**
     * Stores the snapped x and the unchanged y, then notifies the other listeners. The dragging
     * view is skipped because it has already placed itself.
     */
    private void updatePoint(int x, int y) {
        sPoint.x = (int) getAutoX(x);
        sPoint.y = y;
        for (int i = 0; i < sMoveListeners.size(); i++) {
            OnMoveListener onMoveListener = sMoveListeners.get(i);
            if (onMoveListener != this) {
                onMoveListener.onMove(sPoint.x, sPoint.y);
            }
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!sMoveListeners.contains(this)) {
            sMoveListeners.add(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the view on detach keeps the static list from holding views that are no longer
        // in a window.
        sMoveListeners.remove(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInnerX = event.getX();
                mInnerY = event.getY();
                mClickTime = System.currentTimeMillis();
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int viewX = (int) (event.getRawX() - mInnerX);
                int viewY = (int) (event.getRawY() - mInnerY);

                int topHeight = statusBarHeight;
                // The context must be an Activity because it is cast here. Subtracting the view's
                // height keeps the whole view on screen.
                int bottomHeight = UIHelper.getScreenHeightWithStatusBar((Activity) getContext()) - getHeight();

                // For example, with a status bar of 60 and a bottom limit of 1770, a y of 20
                // becomes 60 and a y of 1800 becomes 1770.
                if (viewY < topHeight) {
                    viewY = topHeight;
                } else if (viewY > bottomHeight) {
                    viewY = bottomHeight;
                }

                setX(viewX);
                setY(viewY);

                // Other views get the edge-snapped x, while this view keeps the finger's x until
                // ACTION_UP.
                updatePoint(viewX, viewY);
                break;
            case MotionEvent.ACTION_UP:
                // A tap means under 500 ms and under 50 px of travel on each axis.
                if (System.currentTimeMillis() - mClickTime < 500
                        && Math.abs(event.getRawX() - mRawX) < 50
                        && Math.abs(event.getRawY() - mRawY) < 50) {
                    performClick();
                }
                setX(getAutoX(getX()));
                break;
        }
        return true;
    }

    @Override
    public void onMove(int x, int y) {
        post(() -> {
            setX(x);
            setY(y);
        });
    }

    public void changePosition() {
        // A point of (0, 0) counts as unset, and the first call seeds it from this view's window
        // location. Later calls move this view to the stored point.
        if (sPoint.x == 0 && sPoint.y == 0) {
            int[] location = new int[2];
            getLocationInWindow(location);
            sPoint.x = location[0];
            sPoint.y = location[1];

            sPoint.toString();
        } else {
            postDelayed(() -> refreshPosition(this), DELAY_MOVE_TIME);
        }
    }

    public void setLotteryTimes(int times) {
        if (null != mDataBinding) {
            mDataBinding.txContent.setText(String.valueOf(times));
            changePosition();
        }
    }

    public void setPageSource(String pageSource) {
        this.mPageSource = pageSource;
    }
}
