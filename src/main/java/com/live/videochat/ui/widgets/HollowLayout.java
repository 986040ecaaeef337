/*
 * Draws a translucent black overlay across the whole layout with transparent holes, used to
 * highlight views during a guide. setDynamicConstraints takes GuideStep entries, moves each
 * matching child by margins and width constraints, and adds a layout listener to each child. Those
 * listeners write the child's hole shape into constraintsOvals and constraintsAngleRects at the
 * entry's index. onDraw paints the shadow and then cuts holes with a SRC_OUT paint: first those
 * drawn by an optional OnDrawHollowListener, then the stored shapes in drawHollow. The three
 * arrays stay index-aligned with the guides array.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.chat.core.ui.guide.hollow.GuideStep;

import com.live.videochat.App;
import com.live.videochat.utility.UIHelper;

public class HollowLayout extends ConstraintLayout {

    /**
     * Fully transparent. Under SRC_OUT, a shape drawn in this colour clears the shadow where it
     * lands.
     */
    public static final int HOLLOW_COLOR = 0x00000000;
    /**
     * Black at alpha 0xB3 (179 of 255), the overlay colour.
     */
    public static final int SHADOW_COLOR = 0xB3000000;

    public interface OnDrawHollowListener {
        /**
         * Receives the paint already set to SRC_OUT and HOLLOW_COLOR, so anything drawn with it
         * also cuts a hole.
         */
        void onDrawHollow(Canvas canvas, Paint paint);
    }

    public RectF mRectF;
    public Paint mPaint;
    public Xfermode mXfermode;
    public OnDrawHollowListener onDrawHollowListener;
    /**
     * Per-guide hole bounds: a circle's bounding square for shape 1, or the child's bounds
     * otherwise. Null until that child has been laid out.
     */
    public volatile RectF[] constraintsOvals = null;
    /**
     * Per guide, four squares that fill corners 0 to 3 of a rounded rectangle. The index order is
     * top-start, bottom-start, top-end, bottom-end.
     */
    public volatile RectF[][] constraintsAngleRects = null;
    public volatile GuideStep[] constraints = null;

    public HollowLayout(Context context) {
        this(context, null);
    }

    public HollowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The software layer gives the view its own bitmap, so the SRC_OUT shapes act on the
        // overlay drawn by this view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw unless this is cleared.
        setWillNotDraw(false);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so guided child views appear on top of both the shadow
        // and the holes.
        super.onDraw(canvas);
        // Created at the first draw and updated to the current size on every draw.
        if (mRectF == null) {
            mRectF = new RectF(0, 0, getWidth(), getHeight());
        }
        mRectF.set(0, 0, getWidth(), getHeight());
        // Shadow first; the hollow shapes drawn after it are cut out with SRC_OUT
        mPaint.setColor(SHADOW_COLOR);
        canvas.drawRect(mRectF, mPaint);
        mPaint.setXfermode(mXfermode);
        mPaint.setColor(HOLLOW_COLOR);
        if (onDrawHollowListener != null) {
            onDrawHollowListener.onDrawHollow(canvas, mPaint);
        }
        drawHollow(canvas, mPaint);
    }

    /**
     * Sizes the shape arrays to guides1 and records it, then applies each guide's top and start
     * margins to its child. Each child's id must resolve to a child of this layout. A null entry
     * still advances index, leaving its slots null so drawHollow skips it.
     */
    public void setDynamicConstraints(GuideStep[] guides1) {
        this.constraintsOvals = new RectF[guides1.length];
        this.constraintsAngleRects = new RectF[guides1.length][4];
        this.constraints = guides1;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        int index = 0;
        for (GuideStep guide : guides1) {
            if (guide != null) {
                constraintSet.setMargin(guide.viewId, ConstraintSet.TOP, guide.marginTop);
                constraintSet.setMargin(guide.viewId, ConstraintSet.BOTTOM, 0);
                constraintSet.setMargin(guide.viewId, ConstraintSet.START, guide.marginStart);
                constraintSet.setMargin(guide.viewId, ConstraintSet.END, 0);

                final View view = findViewById(guide.viewId);
                // Shape 2 matches the child's width to the guided view as a fraction of screen
                // width. For example, a 180px view on a 1080px screen gives 0.1667.
                if (guide.shape == 2) {
                    if (guide.view.getVisibility() == View.GONE) {
                        // The size is only known once the guided view has been laid out
                        guide.view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v1, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                v1.removeOnLayoutChangeListener(this);
                                ConstraintSet set = new ConstraintSet();
                                set.clone(HollowLayout.this);
                                int start = left;
                                if (UIHelper.isRTL(App.instance)) {
                                    // In RTL the start margin is measured from the right edge.
                                    // With a 1080px screen, left 100 and width 200, it is 1080 -
                                    // 100 - 200 = 780.
                                    start = UIHelper.getScreenWidth(App.instance) - left - (right - left);
                                }
                                set.setMargin(guide.viewId, ConstraintSet.START, start);
                                set.setMargin(guide.viewId, ConstraintSet.TOP, top);
                                float percent = (right - left) * 1.0f / UIHelper.getScreenWidth(App.instance);
                                set.constrainPercentWidth(guide.viewId, percent);
                                set.applyTo(HollowLayout.this);
                            }
                        });
                    } else {
                        final float percent = guide.view.getWidth() * 1.0f / UIHelper.getScreenWidth(App.instance);
                        constraintSet.constrainPercentWidth(guide.viewId, percent);
                    }
                }
                final int index_fin = index;
                // Runs on every layout of the child, so the stored shapes follow its latest
                // bounds.
                view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    int x = (left + right) / 2;
                    int y = (top + bottom) / 2;
                    int radius = guide.radius;
                    // Shape 1 is a circle of guide.radius around the child's centre. Bounds x
                    // 100–300 and y 50–150 with radius 60 give the square (140, 40, 260, 160).
                    if (guide.shape == 1) {
                        RectF ovalRect = new RectF(x - radius, y - radius, x + radius, y + radius);
                        constraintsOvals[index_fin] = ovalRect;
                    } else {
                        RectF rect = new RectF(left, top, right, bottom);
                        constraintsOvals[index_fin] = rect;
                        if (guide.corner0) {
                            // The corner squares are mirrored in RTL, so corner0 stays at the
                            // top-start corner.
                            if (UIHelper.isRTL(getContext())) {
                                constraintsAngleRects[index_fin][0] = new RectF(right - radius, top, right, top + radius);
                            } else {
                                constraintsAngleRects[index_fin][0] = new RectF(left, top, left + radius, top + radius);
                            }
                        }
                        if (guide.corner1) {
                            if (UIHelper.isRTL(getContext())) {
                                constraintsAngleRects[index_fin][1] = new RectF(right - radius, bottom - radius, right, bottom);
                            } else {
                                constraintsAngleRects[index_fin][1] = new RectF(left, bottom - radius, left + radius, bottom);
                            }
                        }
                        if (guide.corner2) {
                            if (UIHelper.isRTL(getContext())) {
                                constraintsAngleRects[index_fin][2] = new RectF(left, top, left + radius, top + radius);
                            } else {
                                constraintsAngleRects[index_fin][2] = new RectF(right - radius, top, right, top + radius);

                            }
                        }
                        if (guide.corner3) {
                            if (UIHelper.isRTL(getContext())) {
                                constraintsAngleRects[index_fin][3] = new RectF(left, bottom - radius, left + radius, bottom);
                            } else {
                                constraintsAngleRects[index_fin][3] = new RectF(right - radius, bottom - radius, right, bottom);
                            }
                        }
                    }
                });
            }
            index++;
        }

        constraintSet.applyTo(this);
        // Clears any constraint set stored on the layout, so the parameters applied just above are
        // the ones used from now on.
        setConstraintSet(null);
    }

    public void setOnDrawHollowListener(OnDrawHollowListener onDrawHollowListener) {
        this.onDrawHollowListener = onDrawHollowListener;
    }

    /**
     * Draws each recorded shape with the hollow paint. Shape 1, or an entry with no matching
     * guide, is drawn as an oval; other shapes are drawn as a rounded rectangle with guide.radius.
     */
    private void drawHollow(Canvas canvas, Paint paint) {
        if (constraintsOvals == null) {
            return;
        }
        int index = 0;
        for (RectF rect : constraintsOvals) {
            if (rect != null) {
                if (constraints != null && constraints[index] != null && constraints[index].shape != 1) {
                    float radius = constraints[index].radius;
                    canvas.drawRoundRect(rect, radius, radius, paint);
                    // Square off the corners that should not be rounded
                    if (constraints[index].corner0) {
                        // A corner flag is only true when the layout listener has also filled the
                        // matching square, so this rect is set whenever rect is non-null.
                        canvas.drawRect(constraintsAngleRects[index][0], paint);
                    }
                    if (constraints[index].corner1) {
                        canvas.drawRect(constraintsAngleRects[index][1], paint);
                    }
                    if (constraints[index].corner2) {
                        canvas.drawRect(constraintsAngleRects[index][2], paint);
                    }
                    if (constraints[index].corner3) {
                        canvas.drawRect(constraintsAngleRects[index][3], paint);
                    }
                } else {
                    canvas.drawOval(rect, paint);
                }
            }
            index++;
        }
    }

}
