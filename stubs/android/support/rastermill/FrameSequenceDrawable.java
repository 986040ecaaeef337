/*
 * Stand-in for android.support.rastermill.FrameSequenceDrawable (AOSP frameworks/ex
 * "framesequence"), which no registry serves: plays a FrameSequence as an animated drawable,
 * loop count and finish listener included.
 */
package android.support.rastermill;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class FrameSequenceDrawable extends Drawable implements Animatable, Runnable {

    public interface OnFinishedListener {
        void onFinished(FrameSequenceDrawable drawable);
    }

    public static final int LOOP_FINITE = 1;
    public static final int LOOP_INF = 2;
    public static final int LOOP_DEFAULT = 3;

    private final FrameSequence frameSequence;
    private OnFinishedListener onFinishedListener;
    private int loopBehavior = LOOP_DEFAULT;
    private int loopCount = 1;
    private boolean running;
    private long startTime;
    private int alpha = 255;

    public FrameSequenceDrawable(FrameSequence frameSequence) {
        if (frameSequence == null) {
            throw new IllegalArgumentException();
        }
        this.frameSequence = frameSequence;
    }

    public void setOnFinishedListener(OnFinishedListener listener) {
        onFinishedListener = listener;
    }

    public void setLoopBehavior(int behavior) {
        loopBehavior = behavior;
    }

    public void setLoopCount(int count) {
        loopCount = count;
        loopBehavior = LOOP_FINITE;
    }

    public FrameSequence getFrameSequence() {
        return frameSequence;
    }

    private int loops() {
        if (loopBehavior == LOOP_INF) {
            return 0;
        }
        if (loopBehavior == LOOP_FINITE) {
            return Math.max(1, loopCount);
        }
        return frameSequence.getDefaultLoopCount();
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(this, startTime + FrameSequence.DEFAULT_FRAME_MS);
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Frees the frames; the drawable is not drawn afterwards. */
    public void destroy() {
        stop();
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        int loops = loops();
        if (loops > 0 && elapsed >= (long) loops * frameSequence.getDuration()) {
            running = false;
            invalidateSelf();
            if (onFinishedListener != null) {
                onFinishedListener.onFinished(this);
            }
            return;
        }
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + FrameSequence.DEFAULT_FRAME_MS);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        int w = frameSequence.getWidth();
        int h = frameSequence.getHeight();
        int save = canvas.save();
        if (w > 0 && h > 0 && !b.isEmpty()) {
            canvas.translate(b.left, b.top);
            canvas.scale(b.width() / (float) w, b.height() / (float) h);
        }
        int time = running ? (int) (SystemClock.uptimeMillis() - startTime) : 0;
        frameSequence.drawAt(canvas, time, 0, 0);
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        return frameSequence.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frameSequence.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return frameSequence.isOpaque() && alpha == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
