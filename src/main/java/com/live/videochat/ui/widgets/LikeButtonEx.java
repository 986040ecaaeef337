/*
 * Extends a like button so that, when it is liked and a tap listener is set, it handles touches
 * itself. In that case the pressed state follows the finger, and lifting inside the view reports a
 * tap to the listener. In every other case, touches go to the base class. Click listeners are
 * passed on only when they are LikeButton instances.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.live.videochat.ui.widgets.like.LikeButton;

public class LikeButtonEx extends LikeButton {
    public OnTapListener mOnTapListener;

    public LikeButtonEx(Context context) {
        super(context);
    }

    public LikeButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeButtonEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true for every action so the rest of the gesture keeps arriving here.
     */
    private boolean handleTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Pressed here means the finger went down and is still inside the bounds. Lifting
                // after dragging out therefore reports no tap.
                if (isPressed()) {
                    mOnTapListener.onTap(this);
                    setPressed(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // The bounds are strict: with a width of 100, x values of 0 and 100 both count as
                // outside.
                boolean isInside = x > 0 && x < getWidth() && y > 0 && y < getHeight();
                if (isPressed() != isInside) {
                    setPressed(isInside);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                break;
        }

        event.getAction();
        return true;
    }

    public void setOnTapListener(OnTapListener listener) {
        mOnTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is checked per event, so if the liked state or listener changes mid-gesture, the
        // remaining events take the other path.
        if (isLiked() && mOnTapListener != null) {
            return handleTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Listeners of any other type are dropped without effect.
        if (listener instanceof LikeButton) {
            super.setOnClickListener(listener);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public interface OnTapListener {
        void onTap(LikeButtonEx likeButton);
    }
}
