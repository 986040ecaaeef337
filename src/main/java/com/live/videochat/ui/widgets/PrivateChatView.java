/*
 * Draws a translucent gradient frame along all four edges of the view with a centred white
 * message, and fades both in each time the view becomes visible. onSizeChanged builds the four
 * edge shaders and the text position from the current size. onVisibilityChanged starts the
 * animators, whose listeners write layerAlpha and textAlpha and request a redraw. onDraw reads
 * those alphas, so the frame fades in and stays while the text rises, holds and fades out.
 */
package com.live.videochat.ui.widgets;

import app.util.DeviceUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.live.videochat.india.R;

public class PrivateChatView extends View {


    //渐变器
    public LinearGradient mLinearGradientTop;
    public LinearGradient mLinearGradientLeft;
    public LinearGradient mLinearGradientRight;
    public LinearGradient mLinearGradientBottom;

    public int startColor;
    public int endColor;

    public Paint mPaint;
    public Paint textPaint;

    public int width;
    public int height;
    /**
     * Thickness in pixels of each edge band, fixed at 56dp, used both for the drawn rectangles and
     * the shader lengths.
     */
    public int gradientHeight;//渐变区域高度

    public int textStartX;
    public int textStartY;

    public String text;
    /**
     * While this is 0, onDraw skips drawing the text entirely.
     */
    public int textAlpha = 0;

    public PrivateChatView(Context context) {
        super(context);
        init();
    }

    public PrivateChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrivateChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        startColor = Color.parseColor("#3DB00083");
        endColor = Color.parseColor("#00D800B9");
        gradientHeight = DeviceUtils.dpToPx(getContext(), 56);
        text = getResources().getString(R.string.private_chat_started);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getContext().getResources().getDisplayMetrics()));
    }

    public int layer;
    /**
     * Starts at 0, so the frame is invisible until the fade-in animator has run.
     */
    public int layerAlpha = 0;

    public ValueAnimator layerAnimator;
    public ValueAnimator alphaAnimate;
    private ValueAnimator textAnimator;

    private void alphaAnimate() {

        // Cancelling before replacing keeps an old animator from still writing layerAlpha when the
        // view is shown again mid-fade.
        if (layerAnimator != null && layerAnimator.isRunning()) {
            layerAnimator.cancel();
        }
        layerAnimator = ValueAnimator.ofInt(0, 255);
        layerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layerAlpha = (int) animation.getAnimatedValue();
                postInvalidate();
            }


        });
        layerAnimator.setDuration(800);
        layerAnimator.start();

        if (textAnimator != null && textAnimator.isRunning()) {
            textAnimator.cancel();
        }
        // Six evenly spaced keyframes split progress into fifths: alpha climbs to 255 in the first
        // fifth, holds through three fifths, and drops back to 0 in the last fifth, ending hidden.
        textAnimator = ValueAnimator.ofInt(0, 255, 255, 255, 255, 0);
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int i = (int) animation.getAnimatedValue();
                textAlpha = i;
                postInvalidate();
            }


        });
        textAnimator.setDuration(4000);
        textAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //顶部渐变
        layer = canvas.saveLayerAlpha(0, 0, width, height, layerAlpha);

        mPaint.setShader(mLinearGradientTop);
        canvas.drawRect(0, 0, width, gradientHeight, mPaint);
        //左渐变
        mPaint.setShader(mLinearGradientLeft);
        canvas.drawRect(0, 0, gradientHeight, height, mPaint);
        //右渐变
        mPaint.setShader(mLinearGradientRight);
        // The right and bottom shaders run endColor to startColor, so every band has startColor at
        // the outer edge.
        canvas.drawRect(width - gradientHeight, 0, width, height, mPaint);
        //底部渐变
        mPaint.setShader(mLinearGradientBottom);
        canvas.drawRect(0, height - gradientHeight, width, height, mPaint);
        // Restoring here keeps the text out of the faded layer, so only textAlpha controls its
        // opacity.
        canvas.restoreToCount(layer);
        if (textAlpha != 0) {
            textPaint.setAlpha(textAlpha);
            canvas.drawText(text, textStartX, textStartY, textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes are cached because onDraw and the shaders both depend on them; a resize rebuilds
        // everything below.
        width = getWidth();
        height = getHeight();
        mLinearGradientTop = new LinearGradient(0, 0, 0, gradientHeight,
                new int[]{startColor, endColor}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mLinearGradientLeft = new LinearGradient(0, 0, gradientHeight, 0,
                new int[]{startColor, endColor}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mLinearGradientRight = new LinearGradient(width - gradientHeight, 0, width, 0,
                new int[]{endColor, startColor}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mLinearGradientBottom = new LinearGradient(0, height - gradientHeight, 0, height,
                new int[]{endColor, startColor}, new float[]{0, 1}, Shader.TileMode.CLAMP);

        // Centres the text horizontally, for example a 1080px width and 400px text gives x = 340;
        // y is the baseline at mid-height.
        textStartX = (int) ((width - textPaint.measureText(text)) / 2);
        textStartY = height / 2;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Every change to visible restarts both fades from zero.
        if (visibility == VISIBLE) {
            alphaAnimate();
        }
    }
}
