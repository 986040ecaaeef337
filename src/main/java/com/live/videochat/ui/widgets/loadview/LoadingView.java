/*
 * Draws a radar-style loading animation sized from the screen width: a banded disc, a rotating
 * sweep with a leading line, and white points that grow and shrink at random spots. startLoading
 * plays two endless animators together. One advances radarAngle and requests redraws; the other
 * calls updatePoint on every frame to spawn, grow, shrink and respawn entries in pointList. onDraw
 * reads that shared state and paints circle, sweep and points in that order, so the points sit on
 * top. stopLoading or detaching cancels the set and empties the list, and detaching also nulls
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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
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

/**
 * Radar-style loading animation: a ringed circle with a rotating sweep and pulsing points.
 */
public class LoadingView extends FrameLayout {

    private static final String TAG = "Loading view";

    /**
     * Paints the rotating sweep. drawRadar switches this paint between normal drawing and a
     * zero-alpha SRC_IN clear within each frame, so at the start of a frame it is in whatever
     * state the previous frame left.
     */
    private Paint radarPaint;
    private Paint ringPaint;
    private Paint pointPaint;
    private Paint linePaint;

    /**
     * The animator callback adds and changes points here, and onDraw reads them. It is null
     * between onDetachedFromWindow and the next onAttachedToWindow.
     */
    private List<RadarPoint> pointList;

    private static final int MAX_POINT_COUNT = 8;
    private static final int MAX_POINT_RADIUS = 24;

    private float radarAngle = 0f;
    private Interpolator linearInterpolator;
    private AnimatorSet loadingAnimatorSet;
    private PorterDuffXfermode porterDuffXfermode;
    private int radius;
    private int centerRadius;

    private int white4d = Color.parseColor("#4DFFFFFF");
    private int white26 = Color.parseColor("#26FFFFFF");
    private int white9a = Color.parseColor("#9AFFFFFF");

    private Random random = new Random();
    /**
     * When true, addPoint creates nothing and updatePoint forces every speed negative, so visible
     * points shrink away and none respawn. startLoading sets it back to false.
     */
    public boolean isOver = false;

    public LoadingView(Context context) {
        super(context);
        init(null, 0);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }


    private void init(AttributeSet attrs, int defStyleAttr) {

        setWillNotDraw(false);
        // The SRC_IN clear in drawRadar composites against this view's own offscreen layer, so it
        // erases only pixels this view drew.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // The diameter is the screen width less 20dp; for example, 1080px at a 3x density gives
        // (1080 - 60) / 2 = 510.
        radius = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPxApp(20))/2;
        centerRadius = DeviceUtils.dpToPxApp(93)/2;
        // The center disc edge, less 5px, expressed as a fraction of radius so the gradient stops
        // below can be placed relative to it.
        float stop = (centerRadius - 5)/(float)radius;
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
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

        // Positions below 0.5 take the first color, so the first half of the turn stays
        // transparent and the second half fades up to white4d. It ends at angle 0, the 3 o'clock
        // direction, where drawRadar draws its line.
        Shader shader = new SweepGradient(radius, radius, new int[] {0, white4d},
                new float[]{0.5f,1f});
        radarPaint.setShader(shader);

        // Paired stops at equal positions give hard edges: a solid white4d disc out to stop +
        // 0.20, then two bands that each ramp from transparent up to white26, one ending at stop +
        // 0.44 and the other at the rim.
        Shader shader2 = new RadialGradient(radius,radius,radius,
                new int[]{white4d,white4d,0,white26,0,white26},
                new float[]{0,stop + 0.20f,stop + 0.20f,stop + 0.44f,stop+0.44f,1f},
                Shader.TileMode.CLAMP);
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setShader(shader2);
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
        // Keeps points 50px clear of both the center disc and the rim. With radius 510 and
        // centerRadius 140 this is nextInt(270) + 190, giving 190..459. Random.nextInt throws if
        // radius - centerRadius - 100 is not positive.
        point.distance = random.nextInt(radius - centerRadius - 100) + centerRadius + 50;
        point.angle = (int) (Math.random() * 359);
        return point;
    }

    private void drawCircle(Canvas canvas){
        canvas.save();
        canvas.drawCircle(radius, radius, radius, ringPaint );
        // The white disc is slightly wider than centerRadius, so after drawRadar clears inside
        // centerRadius - 10, only a band about 10px wide of it remains.
        canvas.drawCircle(radius, radius, centerRadius * 1.01f, pointPaint);
        canvas.restore();
    }

    private void drawPoint(Canvas canvas){
        for (RadarPoint point : pointList) {
            if (point.size > 0) {
                canvas.save();
                canvas.rotate(point.angle, radius, radius);
                // Drawing at (x, x) offsets both axes by distance/√2, which puts the point
                // distance px from the center on the up-left diagonal; the rotation then carries
                // it to its angle. For radius 510 and distance 200, x = 510 - 141 = 369.
                int x = (int) (radius - point.distance / Math.sqrt(2));
                canvas.drawCircle(x, x, point.size, pointPaint);
                canvas.restore();
            }
        }
    }

    private void drawRadar(Canvas canvas){
        canvas.save();
        // Undoes the clear mode left over from the previous frame before the sweep is drawn.
        radarPaint.setXfermode(null);
        radarPaint.setAlpha(255);
        canvas.rotate(radarAngle, radius, radius);
        canvas.drawCircle(radius, radius, radius, radarPaint);
        // The leading edge of the sweep, running from the center to the right edge, turns together
        // with the rotated canvas.
        canvas.drawLine(radius, radius, radius * 2,radius,linePaint);
        // clear the sweep inside the center circle
        radarPaint.setXfermode(porterDuffXfermode);
        // SRC_IN yields source alpha times destination alpha, so a zero-alpha source erases every
        // pixel drawn so far inside this radius, including the white center disc.
        radarPaint.setAlpha(0);
        canvas.drawCircle(radius, radius, centerRadius - 10, radarPaint);
        canvas.restore();
    }

    private Animator radarAnimator(){
        // One turn every 2000ms, linear and endless. The postInvalidate call is what triggers
        // onDraw, and that same redraw shows the points changed by the other animator.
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
        // The animated value is never read. The listener serves only as a per-frame tick for
        // updatePoint and requests no redraw of its own.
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

        // Each point grows by its speed until it reaches MAX_POINT_RADIUS, then its speed turns
        // negative and it shrinks. Once its size is below zero, drawPoint skips it, and on each
        // later frame it has a 30% chance of being reset to size 0 at a new spot with positive
        // speed.
        for (RadarPoint point : pointList) {
            point.size = point.size + point.speed;
            if (point.size >= MAX_POINT_RADIUS || isOver) {
                point.speed = -Math.abs(point.speed);
            }else if(point.size < 0f) {
                if(!isOver && Math.random() > 0.7){
                    point.size = 0;
                    point.distance = random.nextInt(radius - centerRadius - 100) + centerRadius + 50;
                    point.angle = (int) (Math.random() * 359);
                    point.speed = Math.abs(point.speed);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pointList == null) {
            pointList = new ArrayList<>();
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
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        drawRadar(canvas);
        drawPoint(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always takes a square with side 2 * radius.
        setMeasuredDimension(radius * 2, radius * 2);
    }

    public void startLoading() {
        // Cancels any running set so two sets never drive radarAngle and updatePoint at once.
        // Points already in pointList are kept and continue from their current size.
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
