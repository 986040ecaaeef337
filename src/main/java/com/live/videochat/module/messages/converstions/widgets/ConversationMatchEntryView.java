/*
 * A conversation-list entry that shows a changing match count and shifts sideways while pressed.
 * Attaching starts the shimmer, the icon animation and a counting loop. In that loop, each ended
 * ValueAnimator picks a new random target and schedules the next round; detaching stops all three.
 * A press slides the view toward the end side, and a release inside the view's bounds calls its
 * click listener once the return animation ends.
 */
package com.live.videochat.module.messages.converstions.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;
import app.util.RandomUtils;
import app.databinding2.MatchLayoutBinding;

public class ConversationMatchEntryView extends ConstraintLayout implements View.OnTouchListener {
    private MatchLayoutBinding binding = null;
    private ValueAnimator valueAnimator;
    private int MAX_STEP = 100;
    private int MIN_COUNT = 600;
    private int MAX_COUNT = 800;
    private int currentCount = 0;
    /**
     * Checked in onAnimationEnd, so a stopped view starts no further round.
     */
    private boolean stopped = true;
    public volatile boolean isInTouch = false;
    public Animator prevAnim;
    private float lastX;
    private float lastY;

    public ConversationMatchEntryView(Context context) {
        super(context);
        initView(context);
    }

    public ConversationMatchEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConversationMatchEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_conversation_list_match_entry, this, true);
        setOnTouchListener(this);
    }

    private void resumeCounting(int timeJump) {
        stopped = false;
        // The lower bound is MIN_COUNT minus half of MAX_STEP plus a random step of up to
        // MAX_STEP, so roughly 550 to 650. The next line draws the target between that and an
        // upper bound built the same way around MAX_COUNT, roughly 750 to 850.
        int targetCount = RandomUtils.randomInRange(0, MAX_STEP) + MIN_COUNT - MAX_STEP / 2;
        targetCount = RandomUtils.randomInRange(targetCount, RandomUtils.randomInRange(0, MAX_STEP) + MAX_COUNT - MAX_STEP / 2);
        // Duration is 30 ms per count of change, clamped to between 900 and 4000 ms. For example,
        // going from 0 to 700 gives 21000, which is cut to 4000, while going from 700 to 720 gives
        // 600, which is raised to 900.
        int duration = Math.min(4000, Math.max(900, Math.abs((targetCount - currentCount) * 30)));
        valueAnimator = ValueAnimator.ofInt(currentCount, targetCount);
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(timeJump);
        valueAnimator.setInterpolator(new DecelerateInterpolator(2f));
        // currentCount takes the target before the animation runs. updateNumber therefore shows
        // the new count at once, and the next round starts from it.
        currentCount = targetCount;
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopped) {
                    return;
                }
                // Each later round waits 2.5 to 4 seconds through the animator's start delay.
                int nextTime = RandomUtils.randomInRange(2500, 4000);
                resumeCounting(nextTime);
            }
        });
        valueAnimator.start();
        updateNumber();
    }

    private void stopCounting() {
        stopped = true;
        if (valueAnimator == null) {
            return;
        }
        // Listeners are removed before cancel because cancel reports onAnimationEnd, which would
        // otherwise schedule another round.
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.removeAllListeners();
        valueAnimator.cancel();
        valueAnimator = null;
    }

    private void updateNumber() {
        if (binding == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        String content = getContext().getString(R.string.match_number, currentCount);
        binding.statusText.setText(content);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (binding != null) {
            binding.shimmerLayout.startShimmerAnimation();
            binding.iconView.startAnim();
        }
        // The first round after an attach starts with no delay and counts from the value left by
        // any earlier attach, or from 0.
        resumeCounting(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding != null) {
            binding.shimmerLayout.stopShimmerAnimation();
            binding.iconView.stopAnim();
        }
        stopCounting();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // These are view-local coordinates, kept for the bounds check when the restore animation
        // ends.
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startActionMoveAnimation();
            break;
            case MotionEvent.ACTION_UP :
                // With no break, ACTION_UP also runs the ACTION_CANCEL branch, so
                // startActionRestoreAnimation(false) follows right away.
                startActionRestoreAnimation(true);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                startActionRestoreAnimation(false);
                break;
            default:
                break;
        }
        return true;
    }

    public void startActionMoveAnimation() {
        // Cancelling the running animation lets the new one start from the current translation
        // instead of competing with it.
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        isInTouch = true;
        // The target is 10 dp toward the end side: positive in left-to-right layouts, negative in
        // right-to-left ones.
        ObjectAnimator rotateAnimatorInner = ObjectAnimator.ofFloat(ConversationMatchEntryView.this, "translationX", getTranslationX(), DeviceUtils.dpToPxApp(DeviceUtils.isRtlLayout() ? -10 : 10));
        AnimatorSet animatorSetInner = new AnimatorSet();
        animatorSetInner.playTogether(rotateAnimatorInner);
        animatorSetInner.setDuration(200);
        animatorSetInner.setInterpolator(new DecelerateInterpolator());
        animatorSetInner.start();
        prevAnim = animatorSetInner;
    }

    public void startActionRestoreAnimation(boolean shouldTriggerClick) {
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        ObjectAnimator rotateAnimatorInner = ObjectAnimator.ofFloat(ConversationMatchEntryView.this, "translationX", getTranslationX(), 0);
        AnimatorSet animatorSetInner = new AnimatorSet();
        animatorSetInner.playTogether(rotateAnimatorInner);
        animatorSetInner.setDuration(200);
        animatorSetInner.setInterpolator(new DecelerateInterpolator());
        animatorSetInner.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a restore started with shouldTriggerClick can click, and only that path
                // clears isInTouch.
                if (!shouldTriggerClick) {
                    return;
                }
                // A release outside 0 to the width or 0 to the height counts as sliding off the
                // view, so no click is sent.
                if (lastX < 0.0f || lastX > getWidth() || lastY < 0.0f || lastY > getHeight()) {
                } else {
                    callOnClick();
                }
                isInTouch = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSetInner.start();
        prevAnim = animatorSetInner;
    }
}
