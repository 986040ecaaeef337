/*
 * Draws a square crop frame over the view, dims everything outside it, and lets the user drag the
 * frame or resize it from any of its four corners. onSizeChanged sets the frame to the largest
 * centered square, onTouchEvent rewrites cropRect as the finger moves, and onDraw with drawCorner
 * paints the result. On ACTION_DOWN the touch point and frame are saved in startPoint and
 * startRect, and each later move is computed from that saved state rather than from the previous
 * move. Corner resizing changes width and height by the same amount and stops at the view edges
 * and at minSize.
 */
package com.live.videochat.module.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.live.videochat.utility.DeviceUtils;

import app.common.chat.util.AppContext;

public class CropView extends View {

    /**
     * Which finger axis drives a corner resize; it is chosen once per gesture in onTouchEvent and
     * reset on each ACTION_DOWN.
     */
    public static final int SCALE_BY_NONE = 0;
    public static final int SCALE_BY_X = 1;
    public static final int SCALE_BY_Y = 2;

    /**
     * Which part of the frame a gesture grabbed, as returned by getTouchModel; TOUCH_NONE makes
     * the view decline the gesture.
     */
    public static final int TOUCH_NONE = 0;
    public static final int TOUCH_LEFT_TOP = 1;
    public static final int TOUCH_RIGHT_TOP = 2;
    public static final int TOUCH_LEFT_BOTTOM = 3;
    public static final int TOUCH_RIGHT_BOTTOM = 4;
    public static final int TOUCH_CENTER = 5;

    /**
     * Pixel sizes converted from dp in init: corner arm length, which is also how far a corner hit
     * box reaches inside the frame (28dp); half the corner stroke width (2dp); hit margin outside
     * the frame (6dp); and the smallest frame side a resize allows (64dp).
     */
    private float cornerLength;
    private float halfCorner;
    private float touchOffset;
    private float minSize;

    private Paint outLayerPaint = new Paint();
    private RectF cropRect = new RectF();
    private Paint borderPaint = new Paint();
    private Paint cornetPaint = new Paint();

    /**
     * Written on ACTION_DOWN and read by every ACTION_MOVE of the same gesture.
     */
    public int touchModel = TOUCH_NONE;
    public int scaleBy = SCALE_BY_NONE;

    /**
     * Snapshot taken on ACTION_DOWN; each move measures the finger's total offset from startPoint
     * and rebuilds the frame from startRect, so moves never add up step by step.
     */
    public PointF startPoint = new PointF();
    public RectF startRect = new RectF();

    public CropView(Context context) {
        super(context);
        init();
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Alpha 154 of 255 gives a partly see-through black mask over the area outside the frame.
        outLayerPaint.setColor(Color.argb(154, 0, 0, 0));

        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        // onDraw insets the border by 1px so this 2px stroke, centered on its path, stays inside
        // the frame.
        borderPaint.setStrokeWidth(2);
        borderPaint.setStyle(Paint.Style.STROKE);

        cornerLength = DeviceUtils.dipToPx(AppContext.context, 28f);
        float width = DeviceUtils.dipToPx(AppContext.context, 4f);
        cornetPaint.setStrokeWidth(width);
        cornetPaint.setColor(Color.WHITE);
        // drawCorner shifts each arm inward by half its stroke so the thick corner lines lie
        // inside cropRect instead of straddling its edges.
        halfCorner = width / 2;
        touchOffset = DeviceUtils.dipToPx(AppContext.context, 6f);
        minSize = DeviceUtils.dipToPx(AppContext.context, 64f);
    }


    /**
     * The four mask bands do not overlap: the top and bottom bands span the full width, while the
     * left and right bands only span from cropRect.top to cropRect.bottom.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 外层
        canvas.drawRect(0, 0, getWidth(), cropRect.top, outLayerPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), outLayerPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, outLayerPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, outLayerPaint);
        // 边框
        canvas.drawRect(cropRect.left + 1, cropRect.top + 1, cropRect.right - 1, cropRect.bottom - 1, borderPaint);
        // 绘制四角
        drawCorner(canvas);
    }

    /**
     * The frame becomes the largest centered square. For a 1080x1920 view: left 0, right 1080, top
     * (1920-1080)/2 = 420, bottom 1500. The integer division drops a leftover odd pixel.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (w < h) {
            cropRect.left = 0;
            cropRect.right = w;
            cropRect.top = (h - w) / 2;
            cropRect.bottom = cropRect.top + w;
        } else {
            cropRect.top = 0;
            cropRect.bottom = h;
            cropRect.left = (w - h) / 2;
            cropRect.right = cropRect.left + h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PointF touchPos = new PointF();
        float offsetX; // 当前位置 - 按下的位置
        float offsetY;
        // Masking with 0xff keeps only the action code and drops the pointer-index bits, the same
        // as getActionMasked.
        switch (event.getAction() & 0xff) {
            case MotionEvent.ACTION_DOWN: {
                startPoint.x = event.getX();
                startPoint.y = event.getY();
                touchModel = getTouchModel(startPoint);
                // Returning false on a down that misses the frame makes the view decline the
                // gesture, so it gets no move events for it.
                if (touchModel != TOUCH_NONE) {
                    startRect.set(cropRect);
                    scaleBy = SCALE_BY_NONE;
                } else {
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                touchPos.x = event.getX();
                touchPos.y = event.getY();
                offsetX = touchPos.x - startPoint.x;
                offsetY = touchPos.y - startPoint.y;
                // Locks the driving axis once the two offsets differ by more than 10px and the
                // event carries history. Example: offsetX 30, offsetY 5 gives a difference of 25,
                // so SCALE_BY_X; the lock then holds for the rest of the gesture because it is
                // only set while SCALE_BY_NONE.
                if (scaleBy == SCALE_BY_NONE && Math.abs(Math.abs(offsetX) - Math.abs(offsetY)) > 10
                        && event.getHistorySize() > 0) {
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {
                        scaleBy = SCALE_BY_X;
                    } else {
                        scaleBy = SCALE_BY_Y;
                    }
                }
                float scale;
                switch (touchModel) {
                    // Both edges move by the offset along the locked axis. Each edge is clamped on
                    // its own, to the view edge when growing and to minSize when shrinking, and
                    // then the smaller move is used for both so the frame stays square.
                    case TOUCH_LEFT_TOP: {
                        // 缩放
                        scale = scaleBy == SCALE_BY_Y ? offsetY : offsetX;
                        offsetX = scale;
                        offsetY = scale;
                        // 限制左
                        if (offsetX < 0 && startRect.left + offsetX < 0) {
                            offsetX = -startRect.left;
                        } else if (offsetX > 0) {
                            if (startRect.right - (startRect.left + offsetX) < minSize) {
                                offsetX = startRect.right - startRect.left - minSize;
                            }
                        }
                        // 限制上
                        if (offsetY < 0 && startRect.top + offsetY < 0) {
                            offsetY = -startRect.top;
                        } else if (offsetY > 0) {
                            if (startRect.bottom - (startRect.top + offsetY) < minSize) {
                                offsetY = startRect.bottom - startRect.top - minSize;
                            }
                        }

                        // Keeps the smaller magnitude. Example: startRect.left 0, top 420, scale
                        // -50: left clamps to 0, top stays -50, so both become 0 and the corner
                        // does not move.
                        if (Math.abs(offsetX) >= Math.abs(offsetY)) {
                            offsetX = offsetY;
                        } else {
                            offsetY = offsetX;
                        }
                        cropRect.left = startRect.left + offsetX;
                        cropRect.top = startRect.top + offsetY;
                        break;
                    }
                    // Left and bottom move in opposite directions: moving left outward by d also
                    // moves bottom down by d, so both sides grow equally. The final cropRect
                    // writes apply offsetX to left and its negation to bottom.
                    case TOUCH_LEFT_BOTTOM: {
                        // 缩放
                        if (scaleBy == SCALE_BY_Y) {
                            offsetX = - offsetY;
                        } else {
                            offsetY = -offsetX;
                        }
                        // 限制左
                        if (offsetX < 0 && startRect.left + offsetX < 0) {
                            offsetX = -startRect.left;
                        } else if (offsetX > 0) {
                            if (startRect.right - (startRect.left + offsetX) < minSize) {
                                offsetX = startRect.right - startRect.left - minSize;
                            }
                        }
                        // 限制下
                        if (offsetY > 0 && startRect.bottom + offsetY > getHeight()) {
                            offsetY = getHeight() - startRect.bottom;
                        } else if (offsetY < 0) {
                            if (startRect.bottom + offsetY - startRect.top < minSize) {
                                offsetY = -(startRect.bottom - startRect.top - minSize);
                            }
                        }
                        if (Math.abs(offsetX) >= Math.abs(offsetY)) {
                            offsetX = - offsetY;
                        }
                        cropRect.left = startRect.left + offsetX;
                        cropRect.bottom = startRect.bottom - offsetX;
                        break;
                    }
                    // The right-edge limit is stored in scale and the bottom limit in offsetY. The
                    // smaller magnitude of the two then moves right and bottom together.
                    case TOUCH_RIGHT_BOTTOM: {
                        // 缩放
                        scale = scaleBy == SCALE_BY_Y ? offsetY : offsetX;
                        offsetX = scale;
                        offsetY = scale;
                        // 限制右
                        if (offsetX > 0 && startRect.right + offsetX > getWidth()) {
                            scale = getWidth() - startRect.right;
                        } else if (offsetX < 0) {
                            if (startRect.right + offsetX - startRect.left < minSize) {
                                scale = -(startRect.right - startRect.left - minSize);
                            }
                        }
                        // 限制下
                        if (offsetY > 0 && startRect.bottom + offsetY > getHeight()) {
                            offsetY = getHeight() - startRect.bottom;
                        } else if (offsetY < 0) {
                            if (startRect.bottom + offsetY - startRect.top < minSize) {
                                offsetY = -(startRect.bottom - startRect.top - minSize);
                            }
                        }

                        if (Math.abs(scale) >= Math.abs(offsetY)) {
                            scale = offsetY;
                        }
                        cropRect.right = startRect.right + scale;
                        cropRect.bottom = startRect.bottom + scale;
                        break;
                    }
                    // Same pairing as the left-bottom case, mirrored: right moves by offsetX and
                    // top by its negation, so growing rightward also raises the top.
                    case TOUCH_RIGHT_TOP: {
                        // 缩放
                        if (scaleBy == SCALE_BY_Y) {
                            offsetX = - offsetY;
                        } else {
                            offsetY = - offsetX;
                        }
                        // 限制右
                        if (offsetX > 0 && startRect.right + offsetX > getWidth()) {
                            offsetX = getWidth() - startRect.right;
                        } else if (offsetX < 0) {
                            if (startRect.right + offsetX - startRect.left < minSize) {
                                offsetX = -(startRect.right - startRect.left - minSize);
                            }
                        }
                        // 限制上
                        if (offsetY < 0 && startRect.top + offsetY < 0) {
                            offsetY = -startRect.top;
                        } else if (offsetY > 0) {
                            if (startRect.bottom - (startRect.top + offsetY) < minSize) {
                                offsetY = startRect.bottom - startRect.top - minSize;
                            }
                        }

                        if (Math.abs(offsetX) >= Math.abs(offsetY)) {
                            offsetX = - offsetY;
                        }
                        cropRect.right = startRect.right + offsetX;
                        cropRect.top = startRect.top - offsetX;
                        break;
                    }
                    // Plain translation, clamped so the frame stays inside the view. Example:
                    // startRect.left 20 and offsetX -50 clamps offsetX to -20, giving left 0; the
                    // width does not change.
                    case TOUCH_CENTER: {
                        // 移动
                        // 限制左、右
                        if (offsetX < 0 && startRect.left + offsetX < 0) {
                            offsetX = -startRect.left;
                        } else if (offsetX > 0 && startRect.right + offsetX > getWidth()) {
                            offsetX = getWidth() - startRect.right;
                        }

                        // 限制上、下
                        if (offsetY < 0 && startRect.top + offsetY < 0) {
                            offsetY = -startRect.top;
                        } else if (offsetY > 0 && startRect.bottom + offsetY > getHeight()) {
                            offsetY = getHeight() - startRect.bottom;
                        }
                        cropRect.left = startRect.left + offsetX;
                        cropRect.right = startRect.right + offsetX;
                        cropRect.top = startRect.top + offsetY;
                        cropRect.bottom = startRect.bottom + offsetY;
                        break;
                    }
                    default:
                        break;
                }
                // Schedules onDraw to repaint the frame with the new cropRect.
                postInvalidate();
                break;
            }
        }
        // Move, up and all other events of an accepted gesture are consumed.
        return true;
    }

    /**
     * Each corner gets one horizontal and one vertical arm of cornerLength, both running inward
     * from that corner along the frame edges.
     */
    private void drawCorner(Canvas canvas) {
        float hCornerLen = cornerLength;
        float vCornerLen = hCornerLen;

        float cornerX = cropRect.left + halfCorner;
        float cornerY = cropRect.top + halfCorner;
        canvas.drawLine(cropRect.left, cornerY, cropRect.left + hCornerLen, cornerY, cornetPaint);
        canvas.drawLine(cornerX, cropRect.top, cornerX, cropRect.top + vCornerLen, cornetPaint);

        cornerX = cropRect.right - halfCorner;
        cornerY = cropRect.top + halfCorner;
        canvas.drawLine(cropRect.right, cornerY, cropRect.right - hCornerLen, cornerY, cornetPaint);
        canvas.drawLine(cornerX, cropRect.top, cornerX, cropRect.top + vCornerLen, cornetPaint);

        cornerX = cropRect.left + halfCorner;
        cornerY = cropRect.bottom - halfCorner;
        canvas.drawLine(cropRect.left, cornerY, cropRect.left + hCornerLen, cornerY, cornetPaint);
        canvas.drawLine(cornerX, cropRect.bottom, cornerX, cropRect.bottom - vCornerLen, cornetPaint);

        cornerX = cropRect.right - halfCorner;
        cornerY = cropRect.bottom - halfCorner;
        canvas.drawLine(cropRect.right, cornerY, cropRect.right - hCornerLen, cornerY, cornetPaint);
        canvas.drawLine(cornerX, cropRect.bottom, cornerX, cropRect.bottom - vCornerLen, cornetPaint);
    }

    /**
     * Returns the same RectF the view draws and edits, so later gestures change what the caller
     * holds.
     */
    public RectF getCropRect() {
        return cropRect;
    }

    /**
     * Edges are inclusive: a point exactly on the border counts as inside.
     */
    private boolean isPointInRect(PointF point, RectF rect) {
        if (point.x < rect.left || point.x > rect.right) {
            return false;
        }
        if (point.y < rect.top || point.y > rect.bottom) {
            return false;
        }
        return true;
    }

    /**
     * Each corner's hit box reaches touchOffset outside the frame and cornerLength inside it.
     * Corners are checked in the order left-top, right-top, left-bottom, right-bottom, so an
     * earlier match wins. Only after all four is the frame interior tested for a move.
     */
    private int getTouchModel(PointF touchPos) {
        RectF rect = new RectF();

        // 左上角
        rect.left = cropRect.left - touchOffset;
        rect.top = cropRect.top - touchOffset;
        rect.right = cropRect.left + cornerLength;
        rect.bottom = cropRect.top + cornerLength;
        if (isPointInRect(touchPos, rect)) {
            return TOUCH_LEFT_TOP;
        }
        // 右上角
        rect.left = cropRect.right - cornerLength;
        rect.top = cropRect.top - touchOffset;
        rect.right = cropRect.right + touchOffset;
        rect.bottom = cropRect.top + cornerLength;
        if (isPointInRect(touchPos, rect)) {
            return TOUCH_RIGHT_TOP;
        }
        // 左下角
        rect.left = cropRect.left - touchOffset;
        rect.top = cropRect.bottom - cornerLength;
        rect.right = cropRect.left + cornerLength;
        rect.bottom = cropRect.bottom + touchOffset;
        if (isPointInRect(touchPos, rect)) {
            return TOUCH_LEFT_BOTTOM;
        }
        // 右下角
        rect.left = cropRect.right - cornerLength;
        rect.top = cropRect.bottom - cornerLength;
        rect.right = cropRect.right + touchOffset;
        rect.bottom = cropRect.bottom + touchOffset;
        if (isPointInRect(touchPos, rect)) {
            return TOUCH_RIGHT_BOTTOM;
        }
        // 裁剪区
        if (isPointInRect(touchPos, cropRect)) {
            return TOUCH_CENTER;
        }
        return TOUCH_NONE;
    }
}
