/*
 * Lottie view whose changeVisibility fades in before playing, and on hide stops playback, fades
 * out, then sets GONE and restores full alpha. mHiding is true only while a fade-out is running,
 * so a show request during that fade is not skipped even though the view still reports VISIBLE.
 */
package com.live.videochat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class AppearLottieAnimationView extends LottieAnimationView {
    private boolean mHiding;

    public AppearLottieAnimationView(Context context) {
        super(context);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void changeVisibility(int visibility) {
        // For example, VISIBLE requested mid fade-out: getVisibility() is still VISIBLE but
        // mHiding is true, so the fade-in runs again.
        if (getVisibility() == visibility && !mHiding) {
            return;
        }
        switch (visibility) {
            case View.VISIBLE: {
                mHiding = false;
                setAlpha(0.0f);
                animate().alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Visibility switches when the fade starts, so the view is on screen for
                        // the whole fade.
                        setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Playback starts only once the view is fully opaque.
                        AppearLottieAnimationView.this.playAnimation();
                    }
                }).start();
                break;
            }
            case View.INVISIBLE:
            // INVISIBLE is treated like GONE and the view always ends GONE; values matching no
            // case do nothing.
            case View.GONE: {
                mHiding = true;
                animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        cancelAnimation();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mHiding = false;
                        setVisibility(View.GONE);
                        // Resets alpha so a later plain setVisibility(VISIBLE) shows the view
                        // opaque.
                        setAlpha(1.0f);
                        animation.removeAllListeners();
                    }
                }).start();
                break;
            }
        }
    }
}
