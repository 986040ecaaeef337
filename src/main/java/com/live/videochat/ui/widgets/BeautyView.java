/*
 * Draws a horizontal stepped selector: a row of tick marks, one per label in the styled label
 * array, a draggable circular thumb on the tick baseline, and each label centred under its tick.
 * onSizeChanged derives the cell width and tick origin from the view size, and the path, thumb and
 * text drawing all share them. A touch either taps a cell or drags the thumb; on release
 * scrollCircleToIndex animates the thumb to a tick, records the selected index and tells the
 * listener when it changed.
 */
package com.live.videochat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.live.videochat.StyleableIds;

public class BeautyView extends View {

    /**
     * Called only when a release selects an index different from the current one, before
     * selectedGraduatedIndex is updated.
     */
    public interface GraduatedChangedListener {
        void graduatedIndexChanged(int index);
    }

    private GraduatedChangedListener graduatedChangedListener;

    private Paint circlePaint;
    private int circleRadius;
    private int circleSelectedColor;
    private int gradientSpace;
    private int circleGradientColor;

    private Paint graduatedPaint;
    private int graduatedColor;
    private int graduatedStrokeWidth;
    private int graduatedHeight;

    private CharSequence[] graduatedDes;
    private Paint textPaint;
    private int textSize;
    private int textUnselectedColor;
    private int textSelectedColor;

    private float textHeight;
    private Path graduatedPath;
    /**
     * Index of the highlighted label and of the tick the thumb rests on; onSizeChanged places the
     * thumb from it.
     */
    private int selectedGraduatedIndex;
    /**
     * graduatedStartX and graduatedStartY are the top of the first tick; later ticks follow every
     * singleGraduatedWidth pixels.
     */
    private int graduatedStartX = 0;
    private int graduatedStartY = 0;
    /**
     * Thumb centre in view pixels; it lies between ticks during a drag or an animation.
     */
    private float circleX;
    private float circleY;
    private int singleGraduatedWidth;
    private boolean isCircleTouch = false;
    private ValueAnimator scrollAnimator;
    private DecelerateInterpolator decelerateInterpolator;
    private int width;
    private int height;
    private int touchSlop;
    /**
     * Last pointer position handled, used to compute the movement of each event.
     */
    private int startX;
    private int startY;
    private boolean isMove;

    public BeautyView(Context context) {
        super(context);
        init(null, 0);
    }

    public BeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BeautyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Attributes are read by position within StyleableIds.BeautyView, so each number must
        // match that array's order; the given defaults apply when an attribute is absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.BeautyView);
        try {
            circleRadius = typedArray.getDimensionPixelOffset(1, 30);

            textSize = typedArray.getDimensionPixelOffset(11, 30);

            circleSelectedColor = typedArray.getColor(2, Color.GRAY);
            circleGradientColor = typedArray.getColor(4, Color.WHITE);
            graduatedColor = typedArray.getColor(5, Color.BLACK);

            textUnselectedColor = typedArray.getColor(12, Color.BLACK);
            textSelectedColor = typedArray.getColor(10, Color.BLACK);
            graduatedStrokeWidth = typedArray.getDimensionPixelOffset(7, 4);
            graduatedHeight = typedArray.getDimensionPixelOffset(6, 20);
            gradientSpace = typedArray.getDimensionPixelOffset(3, 4);
            // The label count fixes the number of ticks and cells, and onSizeChanged divides by
            // it, so this array must be set and non-empty.
            graduatedDes = typedArray.getTextArray(8);
        } finally {
            typedArray.recycle();
        }
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        graduatedPaint = new Paint();
        graduatedPaint.setAntiAlias(true);
        graduatedPaint.setColor(graduatedColor);
        graduatedPaint.setStrokeWidth(graduatedStrokeWidth);
        graduatedPaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleSelectedColor);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textUnselectedColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textHeight = measureTextHeight(textPaint);
        graduatedPath = new Path();
        selectedGraduatedIndex = 0;
        decelerateInterpolator = new DecelerateInterpolator();
    }

    /**
     * From the current point at x it draws down the tick height, across one cell and back up, so
     * repeated calls build a comb; with 3 labels, 200-pixel cells and a start at 100, the teeth
     * stand at 100, 300 and 500.
     */
    private void lineTo(Path path, int x, int y) {
        path.lineTo(x, y + graduatedHeight);
        path.lineTo(x + singleGraduatedWidth, y + graduatedHeight);
        path.lineTo(x + singleGraduatedWidth, y);
    }

    private float measureTextWidth(CharSequence des, Paint paint) {
        return paint.measureText(des.toString());
    }

    private int alphaColor(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    private float measureTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Height from the top of the tallest glyph to the descent, rounded up, plus two pixels of
        // padding.
        return (float) (Math.ceil(metrics.descent - metrics.top) + 2);
    }

    private void drawText(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < graduatedDes.length; i++) {
            float textWidth = measureTextWidth(graduatedDes[i], textPaint);
            // The colour is set per label because one paint serves every label.
            textPaint.setColor(i == selectedGraduatedIndex ? textSelectedColor : textUnselectedColor);
            // x centres each label on its tick; the baseline sits textHeight plus circleRadius
            // below the tick bottom so the text clears the thumb.
            canvas.drawText(graduatedDes[i].toString(), graduatedStartX + i * singleGraduatedWidth - textWidth / 2, graduatedStartY + graduatedHeight + textHeight + circleRadius, textPaint);
        }
        canvas.restore();
    }

    private void drawCircle(Canvas canvas) {
        canvas.save();
        // The shader is cleared first, otherwise the gradient from the previous draw would
        // override the halo's flat colour, drawn at alpha 127 of 255 and gradientSpace wider than
        // the thumb.
        circlePaint.setShader(null);
        circlePaint.setColor(alphaColor(circleGradientColor, 127));
        canvas.drawCircle(circleX, circleY, circleRadius + gradientSpace, circlePaint);
        circlePaint.setColor(circleSelectedColor);
        // The inner disc shades from circleSelectedColor at the centre to circleGradientColor at
        // the rim; the gradient is rebuilt on each draw because its centre follows the thumb.
        circlePaint.setShader(new RadialGradient(circleX, circleY, circleRadius,
                new int[]{circleSelectedColor, circleGradientColor},
                new float[]{0f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
        canvas.restore();
    }

    private void drawGraduate(Canvas canvas) {
        canvas.save();
        canvas.drawPath(graduatedPath, graduatedPaint);
        canvas.restore();
    }

    private void updateCircleLocation() {
        // Snaps the thumb to the selected tick on the bottom line of the ticks; postInvalidate
        // schedules the redraw.
        circleX = graduatedStartX + singleGraduatedWidth * selectedGraduatedIndex;
        circleY = graduatedStartY + graduatedHeight;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order sets the stacking: ticks first, the thumb over them, then the labels.
        drawGraduate(canvas);
        drawCircle(canvas);
        drawText(canvas);
    }

    private void updateGraduatedPath() {
        graduatedPath.reset();
        graduatedPath.moveTo(graduatedStartX, graduatedStartY);
        for (int i = 0; i < graduatedDes.length - 1; i++) {
            lineTo(graduatedPath, graduatedStartX + i * singleGraduatedWidth, graduatedStartY);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // For example, width 1000 with 5 labels gives 200-pixel cells and ticks at 100, 300, 500,
        // 700 and 900, each centred in its cell; integer division leaves any remainder pixels on
        // the right.
        singleGraduatedWidth = width / graduatedDes.length;
        graduatedStartX = singleGraduatedWidth / 2;
        // Centres the block of ticks, thumb and text vertically; 3 * circleRadius / 2 is integer
        // division, and height 200, radius 30 and textHeight 40 give (200 - 45 - 40) / 2 = 57.
        graduatedStartY = (int) (height - 3 * circleRadius / 2 - textHeight) / 2;
        updateCircleLocation();
        updateGraduatedPath();
    }

    private int getIndex(int x, int y) {
        // y is ignored; since cells are centred on ticks, x 250 with 200-pixel cells gives 1, the
        // nearest tick at 300, and the min puts remainder pixels at the right edge on the last
        // index.
        return Math.min(x / singleGraduatedWidth, graduatedDes.length - 1);
    }

    /**
     * Moves the thumb by a delta and clamps x between the first and last tick; y is not clamped,
     * and the only caller passes 0 for it.
     */
    private void updateCircleSize(int dx, int dy) {
        circleX += dx;
        circleY += dy;
        if (circleX < graduatedStartX) {
            circleX = graduatedStartX;
        } else if (circleX > graduatedStartX + (graduatedDes.length - 1) * singleGraduatedWidth) {
            circleX = graduatedStartX + (graduatedDes.length - 1) * singleGraduatedWidth;
        }
        postInvalidate();
    }

    private void scrollCircleToIndex(int index) {
        // Cancelling a running animation stops two animators from both writing circleX; the new
        // one starts wherever the thumb is now, and the index changes at once rather than when the
        // animation ends.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        scrollAnimator = ValueAnimator.ofFloat(circleX, graduatedStartX + index * singleGraduatedWidth);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float X = (Float) animation.getAnimatedValue();
                updateCircleLocation(X, circleY);
            }
        });
        scrollAnimator.setInterpolator(decelerateInterpolator);
        scrollAnimator.setDuration(200);
        scrollAnimator.start();
        if (graduatedChangedListener != null && selectedGraduatedIndex != index) {
            graduatedChangedListener.graduatedIndexChanged(index);
        }
        selectedGraduatedIndex = index;
    }

    /**
     * Only stores the index, with no listener call: label colours follow on the next redraw, the
     * thumb only at the next onSizeChanged.
     */
    public void setSelectedGraduatedIndex(int selectedGraduatedIndex) {
        this.selectedGraduatedIndex = selectedGraduatedIndex;
    }

    private boolean isCircleTouch(int x, int y) {
        // The hit area is a square reaching twice the radius from the centre each way, larger than
        // the drawn thumb.
        return Math.abs(x - circleX) <= circleRadius * 2 && Math.abs(y - circleY) <= circleRadius * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                startX = (int) event.getX();
                startY = (int) event.getY();
                isCircleTouch = isCircleTouch(startX, startY);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // Until dragging starts, startX is still the down position, so dx grows with the
                // whole movement; afterwards it is the previous event.
                int dx = (int) (currentX - startX);
                // Crossing touchSlop only starts the drag; dx is zeroed so the thumb does not jump
                // by the slop distance.
                if (!isMove && Math.abs(dx) >= touchSlop) {
                    isMove = true;
                    dx = 0;
                }
                if (isMove) {
                    if (isCircleTouch && dx != 0) {
                        updateCircleSize(dx, 0);
                    }
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap away from the thumb snaps to the tapped cell and a drag of the thumb snaps
                // to its nearest tick; a tap on the thumb, or a drag begun elsewhere, changes
                // nothing.
                if (!isMove && !isCircleTouch) {
                    int index = getIndex((int) event.getX(), (int) event.getY());
                    scrollCircleToIndex(index);
                } else if (isMove && isCircleTouch) {
                    int index = getIndex((int) circleX, (int) circleY);
                    scrollCircleToIndex(index);
                }
                isMove = false;
                isCircleTouch = false;
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * Called by the scroll animator on each frame; it sets the exact coordinates without clamping
     * or snapping.
     */
    private void updateCircleLocation(float circleX, float circleY) {
        this.circleX = circleX;
        this.circleY = circleY;
        postInvalidate();
    }

    public void setGraduatedChangedListener(GraduatedChangedListener graduatedChangedListener) {
        this.graduatedChangedListener = graduatedChangedListener;
    }
}
