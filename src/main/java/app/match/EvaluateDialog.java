/*
 * Rating dialog for a call partner: the user's choice is reported to analytics and to the server,
 * then the dialog closes. showing it starts two looping pulse animations, each on a pair of views,
 * and installs a dismiss listener that stops them. startPulseAnimations builds one AnimatorSet per
 * pair from the two animator factories and records it in pulseAnimators, which
 * cancelPulseAnimations empties. show() reads binding, so onCreateView must have run before it is
 * called, and targetJid and videoType should be set first because both the page event and the
 * rating carry them.
 */
package app.match;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.module.dialog.AnimationUpdateListener;
import com.live.videochat.module.live.fragment.MultiAnimatorUpdater;
import app.ui.dialog2.BaseDialog;
import java.util.Map;

import app.analytics3.EventTracker;
import app.databinding.ProfileCardBinding2;
import app.dialog.ActionClickListener;
import app.dispatch.SyncTask;
import request.RequestHelper;
import io.reactivex.internal.functions.Functions;

public final class EvaluateDialog extends BaseDialog {
    /**
     * Read once inside show(), so assigning it after show() has no effect until the next show().
     */
    public DialogInterface.OnDismissListener dismissListener;

    public ProfileCardBinding2 binding;

    public String targetJid;
    public String videoType;

    /**
     * One AnimatorSet per startPulseAnimations call; the animators inside repeat forever, so they
     * run until cancelled here.
     */
    private final List<Animator> pulseAnimators = new ArrayList<>();

    public EvaluateDialog(Context context) {
        super(context);
    }

    @Override
    public final View onCreateView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.evaluate_dialog_layout, parent, false);

        binding.rightIcon.setOnClickListener(new ActionClickListener(this, 16));

        binding.leftIcon.setOnClickListener(new ClickHandler(this, 15));

        binding.titleText.setOnClickListener(new RechargeClickHandler(this, 12));

        return binding.getRoot();
    }

    public final void submitEvaluation(boolean isGood) {
        // isGood maps to the label "like" or "unlike"; the server request below ignores its result
        // and only reads the error message on failure.
        EventTracker.reportEvaluationResult(targetJid, (isGood) ? "like" : "unlike", videoType);

        // 上报评价给服务器
        RequestHelper.send(
                ApiProvider.requestEvaluate(
                        targetJid,
                        isGood
                ), Functions.emptyConsumer(), (io.reactivex.functions.Consumer<Throwable>) Throwable::getMessage
        );

        // Dismissal is scheduled 400 ms later on the root view and does not wait for the request
        // to finish.
        binding.getRoot().postDelayed(() -> {
            dismiss();
        }, 400);
    }

    @Override
    public final void show() {
        super.show();

        // Cancelling first keeps repeated show() calls from stacking extra looping animator sets.
        cancelPulseAnimations();
        startPulseAnimations(binding.dividerTop, binding.dividerBottom);
        startPulseAnimations(binding.overlayView, binding.backgroundView);

        // When dialog is null no dismiss listener is installed, so the pulse animators are not
        // cancelled on dismiss.
        if (dialog != null) {
            // The listener is captured into a local so the wrapper calls the one current at show
            // time.
            final DialogInterface.OnDismissListener listener = dismissListener;
            dialog.setOnDismissListener(d -> {
                cancelPulseAnimations();
                if (listener != null)
                    listener.onDismiss(d);
            });
        }

        Map<String, String> params = EventTracker.newEventParams();
        params.put("target_jid", targetJid);
        params.put("video_type", videoType);
        EventTracker.sendEvent("event_evaluation_page", params);
    }

    public final void startPulseAnimations(View firstView, View secondView) {
        final Animator firstFade = createFadeOutAnimator(firstView);
        final Animator firstScale = createScaleAnimator(firstView);

        final Animator secondFade = createFadeOutAnimator(secondView);
        final Animator secondScale = createScaleAnimator(secondView);
        // Both animators of the second view wait 800 ms of the 1300 ms cycle, so the two views
        // pulse out of step.
        secondFade.setStartDelay(800);
        secondScale.setStartDelay(800);

        // 组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(firstFade, firstScale, secondFade, secondScale);
        animatorSet.start();
        pulseAnimators.add(animatorSet);
    }

    private void cancelPulseAnimations() {
        for (Animator animator : pulseAnimators) {
            animator.cancel();
        }
        pulseAnimators.clear();
    }

    public final Animator createFadeOutAnimator(View view) {
        // Runs a value from 1 to 0 over 1300 ms, restarting forever; the update listener applies
        // each value to the view.
        final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new MultiAnimatorUpdater(view, 1));
        animator.setDuration(1300);
        return animator;
    }

    public final Animator createScaleAnimator(View view) {
        // Same timing as the fade animator, but the value grows from 1 to 1.5 on each cycle.
        final ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.5f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new AnimationUpdateListener(view, 1));
        animator.setDuration(1300);
        return animator;
    }
}
