/*
 * A layer that keeps spawning small heart images, which rise from the bottom centre along random
 * Bezier curves and are removed when their animation ends. A main-looper Handler drives it: an
 * ANIMATE_CONTROL message queues a batch of delayed GIFT_ANIMATE messages and reschedules itself,
 * and each GIFT_ANIMATE adds and animates one image. The loop runs while the window is visible and
 * enableFloat is true, and stopFloat drops the pending messages. width and height hold the item
 * size until the first size change, then the layout size used to pick curve points.
 */
package com.live.videochat.ui.widgets;

import app.ui.dialog2.BezierEvaluator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.live.videochat.india.R;

import java.util.Random;

public class FloatLayout extends RelativeLayout implements Handler.Callback {

    /**
     * The nine heart drawables; one is chosen at random for each new image.
     */
    public Drawable[] icons;
    /**
     * Four easing curves; one is chosen at random for each image's path.
     */
    public Interpolator[] interpolators;
    public Handler mHandler;
    public int width, height;
    /**
     * Layout params shared by every image; their width and height are the item size used
     * throughout the path math.
     */
    public LayoutParams params;
    public boolean enableFloat = true;
    /**
     * 消息：添加一个漂浮图标
     */
    public static final int GIFT_ANIMATE = 0;
    /**
     * 消息：调度下一批漂浮图标
     */
    public static final int ANIMATE_CONTROL = 1;
    /**
     * Number of ANIMATE_CONTROL rounds handled so far, which decides the batch size.
     */
    public int count = 0;
    public static final int LOOP_COUNT = 100000;
    public float itemSizeRatio;
    public int itemScheduleRate;

    public FloatLayout( Context context ) {
        super( context );
        initView( context , null );
    }

    public FloatLayout( Context context , AttributeSet attrs ) {
        super( context , attrs );
        initView( context , attrs );
    }

    public FloatLayout( Context context , AttributeSet attrs , int defStyleAttr ) {
        super( context , attrs , defStyleAttr );
        initView( context , attrs );
    }

    private void controlGiftCount() {
        // The first round (count 0) and every LOOP_COUNT-th after it queue itemScheduleRate plus 0
        // to 3 images and wait 1200–1700 ms. Other rounds queue itemScheduleRate/2 plus 0 to 3 and
        // wait 500–1500 ms. With the default rate 8, the first batch has 8 to 11 images and later
        // batches 4 to 7.
        if (count % LOOP_COUNT == 0) {
            releaseGiftView( ( int ) ( itemScheduleRate + Math.random() * 4 ) );
            mHandler.sendMessageDelayed( mHandler.obtainMessage( ANIMATE_CONTROL ) ,
                                         ( long ) ( 1200 + Math.random() * 500 ) );
        } else {
            releaseGiftView( ( int ) ( itemScheduleRate / 2 + Math.random() * 4 ) );
            mHandler.sendMessageDelayed( mHandler.obtainMessage( ANIMATE_CONTROL ) ,
                                         ( long ) ( 500 + Math.random() * 1000 ) );
        }
        count++;
    }

    private AnimatorSet getAnimatorSet( final ImageView imageView ) {
        // A 500 ms fade-in and a 200 ms grow from 20% to full size run together with the 2100 ms
        // path animation.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat( imageView , "alpha" , 0.3f , 1f );
        alphaAnimator.setDuration( 500 );
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat( imageView , "scaleX" , 0.2f , 1f );
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat( imageView , "scaleY" , 0.2f , 1f );
        scaleXAnimator.setDuration( 200 );
        scaleYAnimator.setDuration( 200 );

        ValueAnimator bzierAnimator = getBzierAnimator( imageView );

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether( alphaAnimator , scaleXAnimator , scaleYAnimator , bzierAnimator );
        return animatorSet;
    }

    private ValueAnimator getBzierAnimator( final ImageView target ) {
        PointF[] pointFs = getPointFs( target );
        // Points 0 and 3 are the start and end, and points 1 and 2 are the control points handed
        // to the evaluator.
        ValueAnimator valueAnimator = ValueAnimator.ofObject( new BezierEvaluator( pointFs[1] ,
                                                                                   pointFs[2] ) ,
                                                              pointFs[0] ,
                                                              pointFs[3] );

        valueAnimator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate( ValueAnimator animation ) {
                PointF pointF = ( PointF ) animation.getAnimatedValue();
                target.setX( pointF.x );
                target.setY( pointF.y );
                // Alpha is also set on each frame from the path's progress, so the image fades
                // toward zero as it nears the end point.
                target.setAlpha( 1 - animation.getAnimatedFraction() );
            }
        } );
        valueAnimator.setTarget( target );
        valueAnimator.setDuration( 2100 );
        valueAnimator.setInterpolator( interpolators[new Random().nextInt( 4 )] );
        return valueAnimator;
    }

    private PointF[] getPointFs( ImageView imageView ) {
        PointF[] pointFs = new PointF[4];
        pointFs[0] = new PointF();
        // The start point is horizontally centred for the item width, with its top one item height
        // above the bottom edge.
        pointFs[0].x = ( width - params.width ) / 2;
        pointFs[0].y = height - params.height;

        pointFs[1] = new PointF();
        // For example, a 300-pixel-wide layout with 60-pixel items gives x values from 0 to 239.
        pointFs[1].x = new Random().nextInt( validNextInt( width - params.width ) );
        // The first control point starts at height/3 plus the item height and spreads downward
        // over a range of about half the height minus the item height.
        pointFs[1].y = new Random().nextInt(
                validNextInt( height / 2 - params.height ) ) + ( height / 3 )
                       + params.height;

        pointFs[2] = new PointF();
        pointFs[2].x = new Random().nextInt( validNextInt( width - params.width ) );
        // The second control point lies in the top third and is at least 1, so the end point below
        // has a positive bound.
        pointFs[2].y = new Random().nextInt( validNextInt( height / 3 ) ) + 1;

        pointFs[3] = new PointF();
        pointFs[3].x = new Random().nextInt( validNextInt( width - params.width ) );

        // nextInt returns 0 up to y−1, so the end y falls between 1 and the second control point's
        // y, and the path finishes near the top.
        pointFs[3].y = pointFs[2].y - new Random().nextInt( ( int ) pointFs[2].y );
        return pointFs;
    }

    private void initView( Context context , AttributeSet attrs ) {
        obtainAttributes( context , attrs );
        // Messages are handled on the main thread, where views may be added and animated.
        mHandler = new Handler( Looper.getMainLooper() , this );

        icons = new Drawable[9];
        icons[0] = getResources().getDrawable( R.drawable.heart_1 );
        icons[1] = getResources().getDrawable( R.drawable.heart_2 );
        icons[2] = getResources().getDrawable( R.drawable.heart_3 );
        icons[3] = getResources().getDrawable( R.drawable.heart_4 );
        icons[4] = getResources().getDrawable( R.drawable.heart_5 );
        icons[5] = getResources().getDrawable( R.drawable.heart_6 );
        icons[6] = getResources().getDrawable( R.drawable.heart_7 );
        icons[7] = getResources().getDrawable( R.drawable.heart_8 );
        icons[8] = getResources().getDrawable( R.drawable.heart_9 );

        interpolators = new Interpolator[4];
        interpolators[0] = new DecelerateInterpolator();
        interpolators[2] = new AccelerateDecelerateInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[3] = new LinearInterpolator();
        // Both sides come from the first icon's intrinsic width scaled by itemSizeRatio, giving a
        // square item.
        int width = ( int ) ( icons[0].getIntrinsicWidth() * itemSizeRatio );
        int height = ( int ) ( icons[0].getIntrinsicWidth() * itemSizeRatio );
        params = new LayoutParams( width , height );
        // The bottom-centre rules place each image at the path's start until the animation moves
        // it with setX and setY.
        params.addRule( CENTER_HORIZONTAL , RelativeLayout.TRUE );
        params.addRule( ALIGN_PARENT_BOTTOM , RelativeLayout.TRUE );
        // Until onSizeChanged runs, the layout size equals the item size, so width minus item
        // width is 0 and every x bound falls back to 1.
        this.width = width;
        this.height = height;
    }

    private void obtainAttributes( Context context , AttributeSet attrs ) {
        TypedArray ta = context.obtainStyledAttributes( attrs , R.styleable.FloatLayout );
        // Index 1 gives the size ratio (default 1) and index 0 the base batch size (default 8).
        itemSizeRatio = ta.getFloat( 1 , 1f );
        itemScheduleRate = ta.getInt( 0 , 8 );
        ta.recycle();
    }

    private void releaseGiftView( int count ) {
        for (int i = 0; i < count; i++) {
            mHandler.sendMessageDelayed( mHandler.obtainMessage( GIFT_ANIMATE ) ,
                                         ( long ) ( 400 + Math.random() * 1000 ) );
        }
    }

    private int validNextInt( int nextInt ) {
        // Random.nextInt needs a positive bound, so a negative span becomes its absolute value and
        // zero becomes 1; for example, −40 gives 40.
        return Math.max( 1 , Math.abs( nextInt ) );
    }

    public void addGiftAnimateView() {
        final ImageView imageView = new ImageView( getContext() );
        imageView.setLayoutParams( params );
        imageView.setImageDrawable( icons[new Random().nextInt( icons.length )] );
        addView( imageView );
        AnimatorSet set = getAnimatorSet( imageView );
        set.start();
        // The image is removed when its animation ends, so finished images don't pile up in the
        // layout.
        set.addListener( new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd( Animator animation ) {
                super.onAnimationEnd( animation );
                removeView( imageView );
            }
        } );
    }

    @Override
    public boolean handleMessage( Message msg ) {
        switch (msg.what) {
            case GIFT_ANIMATE:
                addGiftAnimateView();
                break;
            case ANIMATE_CONTROL:
                controlGiftCount();
                break;
        }
        // Every message is reported as handled.
        return true;
    }

    public boolean isEnableFloat() {
        return enableFloat;
    }

    @Override
    public void onSizeChanged( int w , int h , int oldw , int oldh ) {
        super.onSizeChanged( w , h , oldw , oldh );
        // From here on, the path points span the whole layout.
        width = getWidth();
        height = getHeight();
    }

    @Override
    public void onWindowVisibilityChanged( int visibility ) {
        super.onWindowVisibilityChanged( visibility );
        if (visibility == VISIBLE) {
            startFloat();
        } else {
            stopFloat();
        }
    }

    public void setEnableFloat( boolean enableFloat ) {
        this.enableFloat = enableFloat;
        if (enableFloat) {
            startFloat();
        } else {
            stopFloat();
        }
    }

    public void startFloat() {
        if (mHandler != null) {
            // A new round starts only when none is pending, so repeated calls from visibility
            // changes and setEnableFloat never run two loops at once.
            if (!mHandler.hasMessages( GIFT_ANIMATE ) && !mHandler.hasMessages( ANIMATE_CONTROL ) && enableFloat) {
                controlGiftCount();
            }
        }
    }

    public void stopFloat() {
        // Only pending messages are dropped; images already on screen finish their animation and
        // remove themselves.
        mHandler.removeMessages( GIFT_ANIMATE );
        mHandler.removeMessages( ANIMATE_CONTROL );
        mHandler.removeMessages( GIFT_ANIMATE );
    }
}
