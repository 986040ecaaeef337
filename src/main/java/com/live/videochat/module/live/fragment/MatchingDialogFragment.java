/*
 * Full-screen, non-cancelable dialog that plays a matching animation while a call to one of the
 * anchors passed in the arguments is set up. onCreateView starts two repeating timers, one that
 * slides and swaps the two avatars each second and one that ticks every 2.5 s. If the user's gems
 * cover the highest anchor price, it asks the parent for permissions and then starts a 10 s
 * countdown; otherwise it runs a delayed task after 3 s. All subscriptions share one
 * CompositeDisposable, cleared when the view is destroyed or in dismissMatching, which also
 * cancels the pending call and finishes the activity.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ImageLoader;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.callback2.EmptyAction;
import app.callbacks.MultiCallback;
import app.databinding.AvatarLoadingBinding;
import app.format.GiftHelper;
import io.reactivex.disposables.CompositeDisposable;
import reactive.ApiCall;
import mainthread.SchedulerProvider;

public class MatchingDialogFragment extends SafeDialogFragment {


    public static final String TAG = MatchingDialogFragment.class.getSimpleName();

    /**
     * Set in onCreateView; every method that touches the loading view checks it for null first.
     */
    public AvatarLoadingBinding binding;

    // parent fragment
    public AnchorMatchFragment parentCallback;

    // anchor list
    public ArrayList<VCProto.AnchorInfo> anchors;

    // matching texts
    public String[] matchingTexts;

    // matching avatars on the left and right
    public ImageView leftAvatar;
    public ImageView rightAvatar;

    // current anchor
    public VCProto.AnchorInfo currentAnchor;

    // subscription list
    public CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Replaced by StartAnimationConsumer on each tick, so dismissMatching can only cancel the
     * latest swap animation.
     */
    public ValueAnimator animator;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Runs before the view is returned, because Window.requestFeature has to be called before
        // the window content is set.
        applyDialogStyle();
        setCancelable(false);

        // The parent must be an AnchorMatchFragment, or this cast throws.
        parentCallback = (((AnchorMatchFragment) getParentFragment()));

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match, container,false);
        binding.badgeImage.setOnClickListener(new ClickHandler(this,12));
        binding.getRoot().postDelayed(new androidx.mediarouter.media.CallScreenTask(this ,11), 5000);

        if (getArguments() != null) {
            this.anchors = getArguments().getParcelableArrayList("args");
            this.matchingTexts = getResources().getStringArray(R.array.matching_text);
        }

        // Without at least one anchor and one matching text, no animation, timer or countdown
        // starts, and only the empty layout is shown.
        if (anchors != null
                && !anchors.isEmpty()
                && matchingTexts != null
                && matchingTexts.length > 0) {

            // avatar size in pixels
            final int size = DeviceUtils.dpToPxApp(93);
            // horizontal offset that centres one avatar
            final int split = (DeviceUtils.getScreenWidth() - size) / 2;

            // initialize anchor pictures
            leftAvatar = binding.coverImage;
            rightAvatar = binding.avatarImage;
            ImageLoader.loadImageSafely(leftAvatar, getAvatarUrl(0));
            ImageLoader.loadImageSafely(rightAvatar, getAvatarUrl(1));

            subscriptions.add(ApiCall.interval(1000, 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(new StartAnimationConsumer(this, split, size), EmptyAction.ERROR_ACTION, EmptyAction.COMPLETE_ACTION));

            subscriptions.add(ApiCall.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(new MultiActionCallback(this,17), EmptyAction.ERROR_ACTION, EmptyAction.COMPLETE_ACTION));

            // highest video chat price among the anchors
            int maxPrice = 0;
            if (anchors != null) {
                for (VCProto.AnchorInfo a : anchors) {
                    maxPrice = Math.max(maxPrice, a.videoChatPrice);
                }
            }
            // An empty list cannot reach here, so maxPrice is the largest anchor price, never less
            // than 0.
            if (GiftHelper.hasEnoughGems(maxPrice)) {
                final AnchorMatchFragment parent = (parentCallback );
                if (parent != null) {
                    parent.checkPermissions(this::startCountdown);
                }

            } else {
                binding.getRoot().postDelayed(new androidx.core.widget.ClickDelayedTask(this ,10), 3000L);
            }
        }
        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        if (binding != null) {
            binding.loadingView.stopLoading();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            binding.loadingView.startLoading();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The dialog fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        super.onDestroyView();
    }

    @Override
    public final void applyDialogStyle() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setWindowAnimations(0);
        }
    }

    /**
     * A cancel is sent only once an anchor has been chosen and the parent holds a call.
     */
    public final void cancelCall() {
        if (currentAnchor != null) {
            final LiveCallFragment3 parent = parentCallback;
            if (parent != null && parent.call != null) {
                XMPPCallManager.shared().sendCallCancel(parent.call.getSid());
            }
        }
    }

    public final void dismissMatching() {

        if (subscriptions != null) {
            subscriptions.clear();
        }

        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        cancelCall();

        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The index wraps with the list size, so with one anchor both avatars show the same picture;
     * an empty list throws.
     */
    public final String getAvatarUrl(int position) {
        return anchors.get(position % anchors.size()).vcard.avatarUrl;
    }

    /**
     * The first tick comes at once, then one every 10 s until the subscriptions are cleared.
     */
    public final void startCountdown() {
        subscriptions.add(ApiCall.interval(0, 10, TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(new MultiCallback(this,21)));
    }

}
