/*
 * A floating button that follows the finger while it stays between the status bar and the screen
 * bottom. When released it snaps to the left or right screen edge, whichever is nearer. A short,
 * nearly still touch counts as a tap and goes through performClick to onClickListener.
 */
package com.live.videochat.module.live.view;

import support.binding.BindingInflater;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class TopupView extends FrameLayout {

    public View.OnClickListener onClickListener;
    /**
     * The smallest y the view may be dragged to.
     */
    public int statusBarHeight;
    /**
     * Touch point inside the view at ACTION_DOWN, subtracted while dragging so the view keeps the
     * same offset under the finger.
     */
    public float mInnerX;
    public float mInnerY;
    public long mClickTime;
    public float mRawX;
    public float mRawY;


    public TopupView(Context context) {
        this(context, null);
    }

    public TopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        statusBarHeight = UIHelper.getStatusBarHeight(App.instance);
        BindingInflater.inflate(LayoutInflater.from(context), R.layout.hunting_top_up_layout, this, true);
        // performClick lands here and forwards to onClickListener when it is set.
        setOnClickListener(view -> {
            if (null != onClickListener) {
                onClickListener.onClick(view);
            }
        });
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
                // For example, a touch at (20,30) inside the view with the finger at raw (300,500)
                // places the view at (280,470).
                float x = event.getRawX() - mInnerX;
                float y = event.getRawY() - mInnerY;
                // The context must be an Activity, or this cast throws.
                float maxY = UIHelper.getScreenHeightWithStatusBar((Activity) getContext()) - getHeight();
                if (y < statusBarHeight) {
                    y = statusBarHeight;
                } else if (y > maxY) {
                    y = maxY;
                }
                setX((int) x);
                setY((int) y);
                break;
            case MotionEvent.ACTION_UP:
                // Counts as a click when released within 500ms and within 50px of the down point
                // on each axis.
                if ((System.currentTimeMillis() - mClickTime) < 500 && Math.abs(event.getRawX() - mRawX) < 50
                        && Math.abs(event.getRawY() - mRawY) < 50) {
                    performClick();
                }
                // Snaps to an edge after every release, click or drag.
                setX(getAutoX(getX()));
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    /**
     * 小精灵沿边移动
     */
    private float getAutoX(float x) {
        // Compares the view's centre with the screen centre. On a 1080px screen with a 200px view
        // the threshold is 440, so x=400 snaps to 0 and x=500 snaps to 880.
        if (x < (UIHelper.getScreenWidth(getContext()) / 2 - getWidth() / 2)) {
            return 0;
        } else {
            return UIHelper.getScreenWidth(getContext()) - getWidth();
        }
    }

    public void setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
