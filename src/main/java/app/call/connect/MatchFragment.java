/*
 * Shows a full-screen matching dialog that cannot be cancelled, over an AnchorPickFragment parent,
 * using the anchor list passed under "args". One timer slides the two avatar views every second,
 * and another swaps in a random status text every 2.5 seconds. Depending on
 * AppUtils.isServerVersionAtLeast for the highest videoChatPrice, it then either dials the anchors
 * one per 10 seconds or, after 3 seconds, hands the first anchor to the parent's calling dialog.
 * Every timer lives in subscriptions, and anchor remembers the last anchor dialed so cancelCall
 * can cancel the parent's call; cancelMatch tears everything down and finishes the activity.
 */
package app.call.connect;

import androidx.databinding.DataBindingUtil;

import app.databinding2.BaseMessageBinding;
import app.live.call.callback.AppUtils;
import app.core.common.util.Dimens;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableTimer;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MatchFragment extends VideoChatDialog {
    public static final String TAG = MatchFragment.class.getSimpleName();

    /**
     * Anchors read from the arguments; poll ticks and avatarUrlAt index into this list, so it must
     * be non-empty before either runs.
     */
    public ArrayList<VCProto.AnchorInfo> anchors;
    /**
     * Last anchor dialed by pollMatchResult; while it is null, cancelCall sends nothing.
     */
    public VCProto.AnchorInfo anchor;
    /**
     * Parent fragment, cast directly, so any other parent type throws; it is null when there is no
     * parent, which the callbacks check.
     */
    public AnchorPickFragment host;
    public BaseMessageBinding binding;
    /**
     * Holds every timer subscription; onDestroyView clears it, while cancelMatch disposes it so
     * that nothing added later keeps running.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    public String[] matchingTexts;
    public ValueAnimator animator;
    public ImageView leftAvatar;
    public ImageView rightAvatar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        applyTransparentWindow();

        // Back press and outside taps cannot dismiss the dialog, leaving the icon as the only way
        // out.
        setCancelable(false);
        host = (AnchorPickFragment) getParentFragment();
        //noinspection ConstantConditions
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match,
                container, false);
        // The parent is told about the cancel before cancelMatch finishes the activity.
        binding.iconView.setOnClickListener(v -> {
            if (host != null) {
                host.reportConnectCancel();
            }
            cancelMatch();
        });
        // The cancel icon appears only after 5000 ms.
        binding.root.postDelayed(() -> binding.iconView.setVisibility(View.VISIBLE), 5000);
        if (getArguments() != null) {
            anchors = getArguments().getParcelableArrayList("args");
            matchingTexts = getResources().getStringArray(R.array.matching_text);
        }
        // Without anchors or texts the layout is returned as is, with no animation, timers or
        // call.
        if (anchors == null || anchors.isEmpty() || matchingTexts == null || matchingTexts.length <= 0) {
            return binding.root;
        }


        int avatarSize = Dimens.getDimenPixelSize(93);
        // Centres the avatar horizontally: with a screen width of 1080 and an avatarSize of 270,
        // startX is 405 and each slide ends at 135.
        int startX = (Dimens.getScreenWidth() - avatarSize) / 2;
        leftAvatar = binding.avatarView;
        rightAvatar = binding.badgeView;
        // avatarUrlAt wraps its index, so with one anchor both views show the same avatar.
        ImageBindingAdapter.loadImageSafely((RoundedImageView) leftAvatar, avatarUrlAt(0));
        ImageBindingAdapter.loadImageSafely(rightAvatar, avatarUrlAt(1));

        // From one second on, each tick builds a fresh 500 ms animator moving from startX to one
        // avatar width left, and hands the tick count to the end listener.
        subscriptions.add(Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) l -> {
                    animator = ValueAnimator.ofFloat(startX, startX - avatarSize);
                    animator.addUpdateListener(new AnimationUpdateListener(this, avatarSize, startX));
                    animator.addListener(new AnimationEndListener(this, startX, avatarSize, l));
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(500);
                    animator.start();
                }));
        // The first text is set at once and then replaced every 2.5 seconds; a random pick may
        // repeat the previous text.
        subscriptions.add(Observable.interval(0L, 2500L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) l -> {
                    String text = matchingTexts[new Random().nextInt(matchingTexts.length)];
                    binding.titleText.setText(text);
                }));

        int maxPrice = 0;
        if (anchors != null) {
            for (VCProto.AnchorInfo info : anchors) {
                maxPrice = Math.max(maxPrice, info.videoChatPrice);
            }
        }
        // The highest price among the anchors decides between dialing them in turn after the
        // permission request and showing the first anchor's calling dialog after 3000 ms.
        if (AppUtils.isServerVersionAtLeast(maxPrice)) {
            if (host != null) {
                host.requestPermissionThen(this::pollMatchResult);
            }
        } else {
            View root = binding.root;
            root.postDelayed(() -> {
                if (host != null) {
                    host.showCallingDialog(anchors.get(0), 0);
                }
            }, 3000);
        }
        return binding.root;
    }

    @Override
    public void onPause() {
        // The loading view runs only while the fragment is resumed; binding stays null until
        // onCreateView has run.
        if (binding != null) {
            binding.loadingView.stopLoading();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.loadingView.startLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // clear disposes the running timers but leaves the container usable, unlike dispose in
        // cancelMatch.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Timers are disposed first so no queued tick can dial again after the call cancel is sent;
     * the activity is finished only if it is not already finishing.
     */
    public void cancelMatch() {
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        cancelCall();
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Tick n dials the anchor at index n: with three anchors, ticks at 0, 10 and 20 s dial anchors
     * 0, 1 and 2, and the tick at 30 s reports match_fail and cancels the whole match. Each tick
     * first cancels the previous call, then waits one second before dialing.
     */
    public void pollMatchResult() {
        subscriptions.add(Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) index -> {
                    if (host == null) {
                        return;
                    }
                    if (index >= anchors.size()) {
                        host.reportMatchFailed("match_fail");
                        cancelMatch();
                    } else {
                        cancelCall();
                        // one-second timer on the computation scheduler before calling the next anchor
                        TimeUnit unit = TimeUnit.SECONDS;
                        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
                        ObjectHelper.requireNonNull(unit, "unit is null");
                        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                        // Math.max(1L, 0L) is 1, so the next dial starts one second after the
                        // cancel, and its result is moved back to the main thread.
                        subscriptions.add(new ObservableTimer(Math.max(1L, 0L), unit, scheduler)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe((Consumer<Long>) t -> {
                                    // anchor is set just before dialing so the next tick's
                                    // cancelCall has a call to cancel.
                                    anchor = anchors.get(index.intValue());

                                    String ownerXmppJid = anchor.jid;
                                    host.startP2pCall(ownerXmppJid);
                                }));
                    }
                }));
    }

    /**
     * The host must also be a BaseVideoCallFragment; the cancel goes out with the session id of
     * its current call, and only once an anchor has been dialed.
     */
    public final void cancelCall() {
        if (anchor != null) {
            BaseVideoCallFragment fragment = (BaseVideoCallFragment) host;
            if (fragment != null && fragment.call != null) {
                XMPPCallManager.shared().sendCallCancel(fragment.call.getSid());
            }
        }
    }

    // 设置透明背景、无标题并关闭窗口动画
    @Override
    public void applyTransparentWindow() {
        // getDialog或其window为null时不处理
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(0);
        }
    }

    public final String avatarUrlAt(int index) {
        // The index is taken modulo the list size: with two anchors, index 3 reads anchor 1.
        return anchors.get(index % anchors.size()).vcard.avatarUrl;
    }
}
