package com.live.videochat.module.live.view;

import support.binding.BindingInflater;
import androidx.fragment.app.FragmentManager;

import app.payment.paytm.PaymentStatusHolder;
import app.live.call.callback.StateListener;
import app.ui.dialog2.OnItemClickListener;
import app.util.ValueCallback2;
import app.util.ViewAnimHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

/**
 * the types to display on the bottom docker view. it is an abstract component which can receive props
 * and display its view. there are two ways to display the view:
 * {@link #showView()}
 * {@link #hideView()}
 *
 * @param <D> the data type to binding.
 */
public abstract class AbsWidgetView<D, T extends ViewDataBinding> extends ConstraintLayout implements View.OnClickListener {

    /**
     * Slide and fade duration used for both showView and hideView.
     */
    public static final int DURATION_SHORT = 200;
    public static final int DURATION_NORMAL = 300;
    public T binding;
    public OnItemClickListener<D> clickListener;
    public AnimatorSet animatorSet;
    public StateListener visibilityListener;
    public FragmentManager fragmentManager;
    public boolean isVideoView = false;


    public AbsWidgetView(Context context) {
        super(context);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs inside the base constructor, before any subclass field initializers, so getLayoutId
        // and initView must not rely on subclass fields that have initializers.
        binding = BindingInflater.inflate(LayoutInflater.from(getContext()), this.getLayoutId(), this, true);
        initView();
    }

    /**
     * The layout id for current view.
     */
    public abstract int getLayoutId();

    /**
     * Called after the layout is inflated, set up views and callbacks here.
     */
    public abstract void initView();

    /**
     * hide view with slide animation
     */
    public boolean hideView() {
        return hideView(null, false);
    }

    /**
     * hide view with slide animation, it will callback when the animation is finished.
     *
     * @param callback callback for closing view
     * @return does the view animate ?
     */
    public boolean hideView(ValueCallback2<Boolean> callback) {
        return hideView(callback, false);
    }

    public boolean hideView(ValueCallback2<Boolean> callback, boolean isAnimator) {
        return updateViewVision(false, callback, isAnimator);
    }

    /**
     * show or hide view.
     *
     * @param isShow        <code>true</code> to show.
     * @param callback      notify when finished. can be <code>null</code>.
     * @param isNotAnimator passed on to the visibility listener
     * @return the action is executed or return <code>false</code>.
     */
    private boolean updateViewVision(final boolean isShow, final ValueCallback2<Boolean> callback, final boolean isNotAnimator) {
        // Show slides up from the view's own height to 0, and hide slides from 0 down to it. With
        // height 400, show animates translationY 400→0 and alpha 0→1. Before the first layout
        // getHeight() is 0, so only the fade shows.
        final float y1 = isShow ? getHeight() : 0;
        final int y2 = isShow ? 0 : getHeight();

        final int endVisibility = isShow ? View.VISIBLE : View.GONE;

        // When already at the target state nothing runs, false is returned and the callback is
        // never invoked.
        if (getTranslationY() == y2 && getVisibility() == endVisibility) {
            return false;
        }

        final float alpha1 = isShow ? 0 : 1;
        final float alpha2 = isShow ? 1 : 0;

        // The start values are set before the running set is cancelled, so a reversed show/hide
        // restarts from the far end, not from where it was.
        setTranslationY(y1);
        setAlpha(alpha1);

        if (animatorSet != null && animatorSet.isRunning()) {
            // Cancelling an Animator also delivers onAnimationEnd to its listener, so a pending
            // hide still sets GONE and fires its callback.
            animatorSet.cancel();
        }

        Animator fadeAnimator = ViewAnimHelper.alphaAnimator(this, DURATION_NORMAL, new LinearInterpolator(), null, alpha1, alpha2);
        Animator translatorAnimator = ViewAnimHelper.translationYAnimator(this, DURATION_NORMAL, new LinearInterpolator(), null, y1, y2);

        animatorSet = ViewAnimHelper.playTogether(fadeAnimator,
                translatorAnimator);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isShow) {
                    // Made visible only once the animation starts, while it is still transparent
                    // and offset. Hide waits for the end before GONE, so the slide stays visible.
                    setVisibility(View.VISIBLE);
                }
                // The listener receives the target translation, not the current one.
                if (visibilityListener != null) visibilityListener.onChanged(isShow, isNotAnimator, y2);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isShow) {
                    setVisibility(View.GONE);

                    // Every completed hide notifies PaymentStatusHolder listeners with
                    // "RechargeView", whatever the subclass.
                    PaymentStatusHolder.getInstance().notifyListeners("RechargeView");
                }
                if (callback != null) {
                    callback.onValue(true);
                }
            }
        });
        animatorSet.start();
        return true;
    }

    /**
     * show view with slide animation
     *
     * @return does the view animate ?
     */
    public boolean showView() {
        return showView(null);
    }

    /**
     * show view with slide animation
     *
     * @param callback will callback when the animation is finished
     * @return does the view animate ?
     */
    public boolean showView(ValueCallback2<Boolean> callback) {
        return updateViewVision(true, callback, false);
    }

    @Override
    public void onClick(View v) {
        // Only the view with id v_touch hides the widget; other clicks are ignored here.
        if (v.getId() == R.id.v_touch) {
            hideView();
        }
    }

    /**
     * listen to the clicking items.
     *
     * @param listener which item do you want to listen.
     */
    public void setOnItemClickListener(OnItemClickListener<D> listener) {
        this.clickListener = listener;
    }

    /**
     * Cancels the running show/hide animation. Call it when the view is destroyed.
     */
    public void onDestroy() {
        ViewAnimHelper.cancelAnimator(animatorSet);
    }

    public void setOnVisionChangeListener(StateListener stateListener) {
        this.visibilityListener = stateListener;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void isVideoView(boolean isVideoView) {
        this.isVideoView = isVideoView;
    }

    public boolean isVideoView() {
        return isVideoView;
    }
}
