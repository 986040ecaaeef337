/*
 * Draws a radar animation over three concentric rings at 30%, 50% and 70% of half the screen
 * width, with a sweep rotating inside the outer ring and white points pulsing on the rings.
 * startLoading plays two endless animators together: one sets radarAngle and requests a redraw,
 * and the other calls updatePoint each frame to spawn, grow, shrink and respawn entries in
 * pointList. onDraw paints rings, sweep and points in that order from this shared state.
 * stopLoading or detaching cancels the set and empties the list, and detaching also nulls
 * pointList until the next attach.
 */
package com.live.videochat.ui.widgets.loadview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import radar.RadarPoint;

public class WaitModeLoadingView extends FrameLayout {

    private static final String TAG = "Loading view";

    private Paint radarPaint;
    private Paint pointPaint;
    private Paint linePaint;

    private Paint circlePaint1;
    private Paint circlePaint2;

    /**
     * The animator callback writes this list and onDraw reads it. It is null between
     * onDetachedFromWindow and the next onAttachedToWindow.
     */
    private List<RadarPoint> pointList;

    private static final int MAX_POINT_COUNT = 8;
    /**
     * The largest radius a point reaches before its speed turns negative and it shrinks.
     */
    private static final int MAX_POINT_RADIUS = 15;

    private float radarAngle = 0f;
    private Interpolator linearInterpolator;
    private AnimatorSet loadingAnimatorSet;

    private int white4d = Color.parseColor("#4DFFFFFF");
    private int white26 = Color.parseColor("#26FFFFFF");
    private int white9a = Color.parseColor("#9AFFFFFF");

    private Random random = new Random();
    /**
     * Read once at construction. The measured size, the center (half, half) and the ring radii all
     * derive from this value.
     */
    private int screenWidth = DeviceUtils.getScreenWidth();
    private int half = screenWidth/2;
    /**
     * Ring radii as fractions of half the width: with screenWidth 1080, half is 540 and the rings
     * are 162, 270 and 378px. Points are only ever placed at one of these distances.
     */
    private int[] radiuses = {half*3/10, half*5/10, half*7/10};
    /**
     * When true, no new points are added and every speed is forced negative, so visible points
     * shrink away and none respawn. startLoading resets it to false.
     */
    public boolean isOver = false;

    public WaitModeLoadingView(Context context) {
        super(context);
        init(null, 0);
    }

    public WaitModeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public WaitModeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }


    private void init(AttributeSet attrs, int defStyleAttr) {

        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        linearInterpolator = new LinearInterpolator();
        pointList = new ArrayList<>();
        radarPaint = new Paint();
        radarPaint.setStrokeWidth(4f);
        radarPaint.setColor(white4d);
        radarPaint.setAntiAlias(true);
        radarPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint = new Paint();
        linePaint.setColor(white9a);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(4f);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);

        circlePaint1 = new Paint();
        circlePaint1.setAntiAlias(true);
        circlePaint1.setStyle(Paint.Style.STROKE);
        circlePaint1.setStrokeWidth(5f);
        circlePaint1.setColor(white4d);

        // The fade runs over the full turn, from transparent at the 3 o'clock direction to white9a
        // just before coming back to it. The brightest part therefore sits right behind the
        // boundary that leads the clockwise rotation.
        Shader shader = new SweepGradient(half, half, new int[] {0, white9a},
                new float[]{0f,1f});
        radarPaint.setShader(shader);

    }

    /**
     * 随机添加点
     */
    private void addPoint(){
        if (isOver) {
            return;
        }
        // This runs once per animation frame, so about one frame in ten adds a point until
        // MAX_POINT_COUNT is reached.
        boolean isShouldCreate = Math.random() > 0.9;
        if (isShouldCreate && pointList.size() < MAX_POINT_COUNT) {
            pointList.add(createPoint());
        }
    }

    private RadarPoint createPoint() {
        RadarPoint point = new RadarPoint();
        // random.nextInt(3) picks one of the three rings, so each point sits exactly on a drawn
        // circle.
        point.distance = radiuses[random.nextInt(3)];
        point.angle = (int) (Math.random() * 359);
        return point;
    }

    private void drawCircle(Canvas canvas){
        canvas.save();
        canvas.drawCircle(half, half, radiuses[0], circlePaint1 );
        canvas.drawCircle(half, half, radiuses[1], circlePaint1);
        canvas.drawCircle(half, half, radiuses[2], circlePaint1);
        canvas.restore();
    }

    private void drawPoint(Canvas canvas){
        for (RadarPoint point : pointList) {
            if (point.size > 0) {
                canvas.save();
                canvas.rotate(point.angle, half, half);
                // Offsetting both axes by distance/√2 puts the point distance px from the center
                // on the up-left diagonal, and the canvas rotation carries it to its angle. For
                // half 540 on the 270px ring, x = (int)(540 - 190.9) = 349.
                int x = (int) (half - point.distance / Math.sqrt(2));
                canvas.drawCircle(x, x, point.size, pointPaint);
                canvas.restore();
            }
        }
    }

    private void drawRadar(Canvas canvas){
        canvas.save();
        canvas.rotate(radarAngle, half, half);
        // A filled disc bounded by the outer ring. Nothing clears its center, so the sweep also
        // covers the two inner rings.
        canvas.drawCircle(half, half, radiuses[2], radarPaint);
        canvas.restore();
    }

    private Animator radarAnimator(){
        // One full turn per 2000ms, linear and endless. Each update calls postInvalidate, and that
        // redraw is also what shows the updated points.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 359f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radarAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(2000);
        return valueAnimator;
    }

    private Animator pointAnimator(){
        // The animated value is never read. The listener acts only as a per-frame tick for
        // updatePoint and triggers no redraw.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try{
                    updatePoint();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(3000);
        return valueAnimator;
    }

    private void updatePoint(){

        addPoint();

        // Each point grows by its speed until it reaches MAX_POINT_RADIUS, then shrinks. Once its
        // size is below zero it is hidden, and on each later frame it has a 30% chance of
        // restarting at size 0 on a random ring and angle with positive speed.
        for (RadarPoint point : pointList) {
            point.size = point.size + point.speed;
            if (point.size >= MAX_POINT_RADIUS || isOver) {
                point.speed = -Math.abs(point.speed);
            }else if(point.size < 0f) {
                if(!isOver && Math.random() > 0.7){
                    point.size = 0;
                    point.distance = radiuses[random.nextInt(3)];
                    point.angle = (int) (Math.random() * 359);
                    point.speed = Math.abs(point.speed);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Animators are stopped and the list is cleared before it is dropped; onAttachedToWindow
        // creates a new one.
        stopLoading();
        removeAllViews();
        pointList = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pointList == null) {
            pointList = new ArrayList<>();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        drawRadar(canvas);
        drawPoint(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always takes a screenWidth square, matching the
        // center used for drawing.
        setMeasuredDimension(screenWidth, screenWidth);
    }

    public void startLoading() {
        // Cancels any running set so only one set updates radarAngle and the points. Existing
        // points are not cleared and carry on from their current size.
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }
        radarAngle = 0f;
        isOver = false;
        if (getChildCount() > 0) {
            removeAllViews();
        }
        loadingAnimatorSet = new AnimatorSet();
        Animator a = pointAnimator();
        loadingAnimatorSet.playTogether(a,radarAnimator());
        loadingAnimatorSet.setInterpolator(linearInterpolator);
        loadingAnimatorSet.start();
    }

    public void stopLoading(){
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }
        resetLoading();
    }

    private void resetLoading(){
        radarAngle = 0f;
        // The null check covers stopLoading being called again after a detach has nulled the list.
        if (pointList != null) {
            pointList.clear();
        }
    }
}
