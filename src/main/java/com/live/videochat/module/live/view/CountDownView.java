/*
 * Shows a numeric countdown inside a pop-in badge. start() cancels any earlier timer, starts a
 * CountDownTimer, animates the whole view in, tells the listener the countdown began and sets
 * hasStart. Each tick writes the remaining whole intervals into the title and replays one shared
 * pulse animation, and the finish writes 0 and notifies the listener again. cancel() stops both
 * the timer and the pulse, clears hasStart and hides the view, so a later start() builds a fresh
 * timer.
 */
package com.live.videochat.module.live.view;

import support.binding.BindingInflater;

import app.databinding2.IconTitleBaseBinding;
import app.util.ViewAnimHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.live.videochat.india.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class CountDownView extends FrameLayout {

    /**
     * Binding of the view_alarm layout; its title shows the current number.
     */
    public IconTitleBaseBinding binding;
    public CountDownListener countDownListener;

    /**
     * The running timer; start() replaces it and cancel() stops it and sets it to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Built once on the first tick and reused for every later tick and the finish.
     */
    public AnimatorSet textAnimator;

    /**
     * Set to true by start() and false by cancel(); onFinish leaves it unchanged.
     */
    public AtomicBoolean hasStart = new AtomicBoolean(false);
    public int DURATION = 300;
    public final int COUNT_DOWN_INTERVAL = 1000;

    public CountDownView(Context context) {
        super(context);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.view_alarm, this, true);
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * start countDown timer with the default interval
     *
     * @param second count down time in milliseconds
     */
    public void start(long second) {
        start(second, COUNT_DOWN_INTERVAL);
    }

    /**
     * start countDown timer
     *
     * @param countDownTime  you should set time,it must be {@link CountDownView#COUNT_DOWN_INTERVAL} * x
     * @param countDownInter count down inter time
     */
    public void start(long countDownTime, long countDownInter) {
        // Cancel the previous timer first so two timers never write to the title at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = createCountDown(countDownTime, countDownInter);
        countDownTimer.start();

        // The pop-in runs after the timer has started, and the listener hears of the start before
        // hasStart becomes true.
        playCountDownAnimator();
        postCountDownStart();
        hasStart.set(true);
    }

    private CountDownTimer createCountDown(long countTime, long countDownInter) {
        return new CountDownTimer(countTime, countDownInter) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Division rounds up: with the 1000 ms interval, 2999 ms left shows 3, so the
                // first number matches the total count.
                binding.title.setText(String.valueOf((int) ((millisUntilFinished + countDownInter - 1) / countDownInter)));

                playTextAnimator();
            }

            @Override
            public void onFinish() {
                // The finish always shows 0, whatever the last tick showed, then pulses once more
                // before notifying the listener.
                binding.title.setText(String.valueOf(0));

                playTextAnimator();
                postCountDownFinish();
            }
        };
    }

    /**
     * cancel count down timer
     */
    public void cancel() {
        if (textAnimator != null) {
            textAnimator.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Setting the field to null means a later start() finds no old timer to cancel.
        countDownTimer = null;
        hasStart.set(false);
        ViewAnimHelper.setVisible(this, false, GONE);
    }

    private void playCountDownAnimator() {
        // Alpha drops to 0 before the view becomes visible, so the fade-in starts from fully
        // transparent.
        setAlpha(0);
        setVisibility(VISIBLE);
        ViewAnimHelper.playTogether(
                ViewAnimHelper.scaleAnimator(this, DURATION, new AccelerateDecelerateInterpolator(), null, 0, 1),
                ViewAnimHelper.alphaAnimator(this, DURATION, new AccelerateDecelerateInterpolator(), null, 0, 1),
                ViewAnimHelper.scaleAnimator(binding.title, DURATION, new OvershootInterpolator(), null, 0f, 1f)
        ).start();
    }

    private void playTextAnimator() {
        // The pulse is a scale-in step followed by a scale-out step, played in sequence on the
        // title.
        if (textAnimator == null) {

            ObjectAnimator scaleInTextAnimator = ViewAnimHelper.scaleAnimator(binding.title, DURATION, new OvershootInterpolator(), null, 0.4f, 1);
            ObjectAnimator bounceInTextAnimator = ViewAnimHelper.alphaAnimator(binding.title, DURATION, new OvershootInterpolator(), null, 0.8f, 1);
            ObjectAnimator scaleOutTextAnimator = ViewAnimHelper.scaleAnimator(binding.title, DURATION, new OvershootInterpolator(), null, 1, 2f);
            ObjectAnimator alphaOutTextAnimator = ViewAnimHelper.alphaAnimator(binding.title, DURATION, new OvershootInterpolator(), null, 1, 0.3f, 0);
            AnimatorSet scaleInTextAnimatorSet = ViewAnimHelper.playTogether(scaleInTextAnimator, bounceInTextAnimator);
            AnimatorSet scaleOutTextAnimatorSet = ViewAnimHelper.playTogether(scaleOutTextAnimator, alphaOutTextAnimator);
            // With DURATION 300 and an interval of 1000, the delay is 1000 - 600 = 400 ms, so 300
            // ms in, 400 ms pause and 300 ms out fill one tick.
            scaleOutTextAnimatorSet.setStartDelay(COUNT_DOWN_INTERVAL - (DURATION * 2));

            Animator[] animatorSequence = new Animator[]{
                    scaleInTextAnimatorSet,
                    scaleOutTextAnimatorSet};
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(animatorSequence);

            textAnimator = animatorSet;
        }

        // A new tick restarts the pulse from its scale-in step rather than letting the old one
        // finish.
        if (textAnimator.isRunning()) {
            textAnimator.cancel();
        }

        textAnimator.start();
    }

    private void postCountDownStart() {
        if (countDownListener != null) {
            countDownListener.onCountDownStart();
        }
    }

    private void postCountDownFinish() {
        if (countDownListener != null) {
            countDownListener.onCountDownFinish();
        }
    }

    public interface CountDownListener {
        void onCountDownStart();

        void onCountDownFinish();
    }
}
