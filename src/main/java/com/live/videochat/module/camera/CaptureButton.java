package com.live.videochat.module.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The camera's shutter: a tap takes a picture; where long press is supported, holding it records
 * a video until release (a hold shorter than MIN_RECORD_MILLIS counts as too short).
 */
public class CaptureButton extends View {

    public static final long MIN_RECORD_MILLIS = 1500L;

    /** Callbacks of the shutter; a listener overrides the ones it needs. */
    public interface CaptureListener {
        default void takePictures() {
        }

        default void recordStart() {
        }

        default void recordShort(long time) {
        }

        default void recordEnd(long time) {
        }
    }

    public CaptureListener captureListener;
    public boolean supportLongPress = true;
    public boolean recording;
    public long pressTime;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            recording = true;
            pressTime = SystemClock.uptimeMillis();
            if (captureListener != null) {
                captureListener.recordStart();
            }
            invalidate();
        }
    };

    public CaptureButton(Context context) {
        this(context, null);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSupportLongPress(boolean supportLongPress) {
        this.supportLongPress = supportLongPress;
    }

    public void setCaptureButtonListener(CaptureListener listener) {
        this.captureListener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (supportLongPress) {
                    postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                if (recording) {
                    finishRecording();
                } else if (captureListener != null) {
                    captureListener.takePictures();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                if (recording) {
                    finishRecording();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void finishRecording() {
        recording = false;
        long time = SystemClock.uptimeMillis() - pressTime;
        if (captureListener != null) {
            if (time < MIN_RECORD_MILLIS) {
                captureListener.recordShort(time);
            } else {
                captureListener.recordEnd(time);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(recording ? Color.RED : Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, recording ? radius * 0.6f : radius * 0.8f, paint);
    }
}
