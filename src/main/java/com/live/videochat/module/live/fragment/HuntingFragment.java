/*
 * Runs a hunting video call in which a free period counts down and, near its end, a fog covers the
 * remote video until payment clears it. setupBeautyPanel inflates the overlay (binding2) and reads
 * the anchor, and onUserProfileReady fills the overlay with the anchor's profile.
 * onCallEstablishedUi starts the free-time timer when main info carries huntingInfo. The timer
 * shows the fog once the time left drops below the blur threshold and ends the call at zero for
 * unpaid accounts. clearFog is reached from a recharge that starts loading, a switch to a paid
 * account or a verified purchase; it stops the timer, hides the hunting views and activates the
 * minute presenter. onCallFinished builds the coin dialog and the payment manager that the billing
 * callbacks later use.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.coin.RechargeCallback;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.billing.ui.coin.RechargeDialog;
import com.live.videochat.module.billing.ui.intent.ActionClickListener;
import com.live.videochat.module.dialog.AnimatorUpdateDispatcher;
import app.videochat.call.CallMessageHandler;
import com.live.videochat.module.live.present.MinuteTimerPresent;
import com.live.videochat.ui.widgets.LBEToast;
import com.live.videochat.utility.DisplayUtils;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.TimeUtils;
import com.live.videochat.utility.ViewFadeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.account.SessionManager;
import app.analytics.events.AnalyticsLogger;
import app.activitypage.dialog.PaymentListener;
import app.activitypage.dialog.PaymentManager;
import app.analytics3.EventTracker;
import app.billing.IabVerifyHelper;
import country.CountryCodes;
import app.databinding.LiveRoomOverlayBinding;
import app.chat.entry.SwitchClickListener;
import app.format.GiftHelper;
import app.format.ImageResourceCallback;
import app.chat.message.DialogClickListener;
import app.billing.placement.Placement;
import request.RequestHelper;
import app.billing.sku.SkuType;
import app.usage.timer.CooldownTimer;
import app.usage.timer.HuntingManager;

/*
 * The hunting layer's views in this screen's binding (app.databinding.LiveRoomBinding, by slot of
 * fragment_live): rootFrame = top_container, llCallConnected = hunting_count_down, tvFollow =
 * hunting_end_time, topupView = top_up_view, llBalance = hunting_blur_tips (the fog), tvGoldShort =
 * hunting_remove_fog, topBar = top_bar.
 */
/**
 * 狩猎房间Fragment
 */
public class HuntingFragment extends VideoChatFragment implements PaymentListener {

    /**
     * Given to the coin dialog in onCallFinished; setLoading(true) clears the fog at once, while
     * the activity is alive and the fog is still on.
     */
    public RechargeCallback rechargeListener = new RechargeCallback() {
        @Override
        public final void setLoading(boolean loading) {
            // Each caller of clearFog here checks !fogCleared, and clearFog sets that flag first,
            // so these routes clear the fog at most once.
            if (loading && GiftHelper.isActivityAlive(getActivity()) && !fogCleared) {
                clearFog();
            }
        }

        @Override
        public final void onRetry() {
            // A cancelled recharge is reported as a failed fog clear only while the fog is still
            // on; after clearing, nothing is sent.
            if (!fogCleared) {
                EventTracker.reportFogClearResult("failed", "cancel_recharge", contactId, 0);
            }
        }
    };

    /**
     * Set only by clearFog and never reset here, so it stays true for the rest of the fragment's
     * life.
     */
    public boolean fogCleared;
    public CountDownTimer countDownTimer;
    /**
     * Whole seconds left as of the latest onTick, truncated; it stays 0 until the first tick.
     */
    public int remainingSeconds;
    public ValueAnimator shakeAnimator;
    public LiveRoomOverlayBinding binding2;
    public RechargeDialog coinDialog;

    /**
     * Posted 12 seconds after onActivityCreated; onDestroy drops it along with every other pending
     * handler callback.
     */
    public androidx.core.widget.LiveTimeoutTask timeoutTask = new androidx.core.widget.LiveTimeoutTask(this, 10);

    public final MultiActionCallback coinDialogCallback = new MultiActionCallback(this, 16);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GiftHelper.playRingtone();
        // 12 seconds is 12,000 ms.
        handler.postDelayed(timeoutTask, TimeUnit.SECONDS.toMillis(12));
    }

    public int pollInterval = 1000;

    public long startTime = 0;

    public static final int INITIAL_STATE = 0;

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        super.onChange(accountInfo);
        // An account that turns paid during the call clears the fog without the dialog.
        if (SessionManager.getInstance().isPaidAccount() && GiftHelper.isActivityAlive(getActivity()) && !fogCleared) {
            clearFog();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shake repeats forever, so it is cancelled and stripped of its listeners here to stop
        // it outliving the view.
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator.removeAllUpdateListeners();
            shakeAnimator.removeAllListeners();
            shakeAnimator = null;
        }
        // Removes the pending timeoutTask and HuntingScreenTask along with every other callback on
        // this handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Without this, onTick and onFinish could still touch the hunting views or end the call after
        // destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // paymentManager exists only after onCallFinished, so it may still be null here.
        if (paymentManager != null) {
            paymentManager.destroy();
            paymentManager = null;
        }
    }


    @Override
    public final void onUserProfileReady(UserProfile profile) {
        super.onUserProfileReady(profile);
        if (profile != null) {
            // binding2 comes from setupBeautyPanel, so this needs that inflate to have run first.
            GiftHelper.loadAvatar(profile, binding2.roundedImage);
            final FragmentActivity context = getActivity();
            String url = null;
            // The first album photo becomes the large image, with rounded corners of 8; with no
            // albums or an empty first URL, the view is left as it is.
            if (profile.getAlbums() != null && profile.getAlbums().size() > 0) {
                url = profile.getAlbums().get(0);
            }
            ImageView target = binding2.imageFirst;
            if (!TextUtils.isEmpty(url)) {
                ImageResourceCallback imageResourceCallback = new ImageResourceCallback(context, target);
                ImageLoader.loadRoundedBitmap(context, url, 8, imageResourceCallback);
            }
            if (!TextUtils.isEmpty(profile.getCountryCode())) {
                binding2.textThird.setVisibility(View.VISIBLE);
                binding2.textThird.setText(CountryCodes.getCountryName(profile.getCountryCode()));
            }
            binding2.textFourth.setText(profile.getName());

            // Age is computed against the server's time rather than the device clock; an age of 0
            // leaves textFirst untouched.
            VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
            int age = TimeUtils.getAge(response.serverTime, profile.getBirthday());
            if (age != 0) {
                binding2.textFirst.setVisibility(View.VISIBLE);
                binding2.textFirst.setText(String.valueOf(age));
            }
            // Gender 2 shows the female icon; any other value shows the male icon.
            binding2.imageThird.setImageResource(profile.getGender() == 2 ? R.drawable.ic_female : R.drawable.ic_male);
        }
    }

    @Override
    public final void onCallFinished() {
        super.onCallFinished();
        // The call's source, anchor, story, step and sid travel into the dialog as arguments.
        String from = source;
        String toJid = contactId;
        String storyId = this.storyId;
        String step = getStepString();
        String mediaSource = call.getSid();

        RechargeDialog dialog = new RechargeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("source", from);
        bundle.putString("target_jid", toJid);
        bundle.putString("story_id", storyId);
        bundle.putString("step", step);
        bundle.putString("sid", mediaSource);
        dialog.setArguments(bundle);
        // onBillingSkusLoaded and onBillingIABResult read coinDialog without a null check, so they
        // rely on it being set here.
        coinDialog = dialog;
        dialog.callback = rechargeListener;
        dialog.actionCallback = coinDialogCallback;
        // Loads the coin SKUs (onBillingSkusLoaded) and buys the one picked in the dialog
        // (timeoutTask.onItemSelected); verify results come back to onBillingIABResult.
        PaymentManager.Builder builder = PaymentManager.builder();
        builder.context = getContext();
        builder.listener = this;
        builder.fragmentManager = getChildFragmentManager();
        paymentManager = builder.build();
        paymentManager.resumeHandlers();
    }

    /** The hunting top-up's payment flow; built with the dialog in onCallFinished. */
    public PaymentManager paymentManager;

    @Override
    public final void onCallEstablishedUi() {
        super.onCallEstablishedUi();
        final VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
        // Without huntingInfo, no hunting view or timer is set up, but the analytics hunting flag
        // below is still raised.
        if (response != null && response.huntingInfo != null) {
            ViewFadeUtils.fadeVisibility(binding.rootFrame, false);
            binding.llCallConnected.setVisibility(View.VISIBLE);
            binding.topupView.setVisibility(View.VISIBLE);
            binding.topupView.setClickListener(new ActionClickListener(this, 9));
            // freeTime is in seconds. For example, freeTime 30 gives 30,000 ms with a tick every
            // 1,000 ms.
            countDownTimer = new FogClearListener(response.huntingInfo.freeTime * 1000L, 1000L) {
                @Override
                public final void onFinish() {
                    // At the end of the free time, only unpaid accounts are dropped. clearFog
                    // cancels this timer, so a cleared fog normally never gets here.
                    if (!SessionManager.getInstance().isPaidAccount()) {
                        endVipCallAndExit();
                    }
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    // Truncates: 29,987 ms left gives 29.
                    remainingSeconds = (int) (millisUntilFinished / 1000);
                    if (GiftHelper.isActivityAlive(getActivity())) {
                        String format = String.valueOf(remainingSeconds);
                        String string = getResources().getString(R.string.hunting_end_time, format);
                        SpannableStringBuilder builder = new SpannableStringBuilder(string);
                        // Fully opaque green, used for the seconds number.
                        int colorEnd = Color.argb(255, 12, 239, 129);
                        ForegroundColorSpan span = new ForegroundColorSpan(colorEnd);
                        // The span covers the first occurrence of the number in the formatted
                        // text. For example, in a text like "ends in 29s", it covers the two
                        // characters of "29".
                        int start = string.indexOf(format);
                        int end = string.indexOf(format);
                        builder.setSpan(span, start, end + format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.tvFollow.setText(builder);
                    }
                    // The GONE check makes this fire once, on the first tick below blur. With blur
                    // 10, the fog appears when 9 seconds are left.
                    if (remainingSeconds < response.huntingInfo.blur &&
                            binding.llBalance.getVisibility() == View.GONE) {
                        showBlurLocalView(true);
                        sendHuntingBlur2(true);
                        EventTracker.reportEventWithParam("event_hunting_call_fog_show", "anchorJid", contactId);
                        binding.llBalance.setVisibility(View.VISIBLE);
                        // The clear-fog button is wired only once the fog is shown.
                        binding.tvGoldShort.setOnClickListener(new DialogClickListener(this, 8));
                    }
                }
            };
            countDownTimer.start();
            // HuntingScreenTask runs one second after the call UI is up, unless onDestroy removes
            // it first.
            handler.postDelayed(new androidx.core.widget.HuntingScreenTask(this, 9), 1000);
        }
        // Tag every registered analytics reporter with the hunting flag
        AnalyticsLogger.notifyHuntingChanged(true);
    }

    /**
     * The free-time countdown. The fog's clear button (DialogClickListener kind 8) is given the
     * running timer and reaches this fragment through it.
     */
    public abstract class FogClearListener extends CountDownTimer {
        /**
         * Lets code that holds only the running timer reach the fragment.
         */
        public final HuntingFragment fragment = HuntingFragment.this;

        public FogClearListener(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }

    @Override
    public final void initPresenter() {
        super.initPresenter();
        // The minute presenter stays inactive during the free period; clearFog switches it on.
        MinuteTimerPresent presenter = (MinuteTimerPresent) this.presenter;
        presenter.isActive = false;
    }

    @Override
    public final void setupBeautyPanel() {
        super.setupBeautyPanel();
        // Attached to binding.rootFrame. Every later binding2 use depends on this inflate.
        binding2 = (LiveRoomOverlayBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hunting_fragment_layout, binding.rootFrame, true);
        Bundle args = getArguments();
        // Without arguments, the activity is finished; the click handlers and the shake are then
        // never set up.
        if (args != null) {
            VCProto.AnchorInfo anchorInfo = (VCProto.AnchorInfo) args.getParcelable("extra_anchor_info");
            if (anchorInfo != null) {
                // The anchor's jid becomes contactId, which the analytics events, closeHunting and
                // the dialog arguments read; a profile load is started for it.
                contactId = anchorInfo.jid;
                loadUserProfile(contactId);
            }
            binding2.imageSecond.setOnClickListener(new RechargeClickHandler(this, 10));
            binding2.lottieSecond.setOnClickListener(new SwitchClickListener(this, 10));
            binding2.lottieSecond.playAnimation();
            // Moves from 0 to -6dp and back to 0 in 800 ms, with no end; AnimatorUpdateDispatcher
            // applies each value.
            shakeAnimator = ValueAnimator.ofFloat(0f, -DisplayUtils.dpToPxApp(6), 0f).setDuration(800);
            shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shakeAnimator.setInterpolator(new AccelerateInterpolator());
            shakeAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 2));
            shakeAnimator.start();
        } else {
            finishActivity();
        }
    }

    /**
     * Stores the reason in the event params. It then either cancels or rejects the call, or
     * finishes and starts a call with the given result. After that it marks the cooldown start,
     * asks the server to revert the hunting when an anchor is known, and logs the close.
     */
    public final void closeHunting(String reason, int result) {
        eventParams.put("error_reason", reason);
        if (isCancelling) {
            cancelOrRejectCall(reason);
        } else {
            finishActivity();
            CallMessageHandler.startCall(contactId, result, step, storyId);
        }
        // When no last request exists, no cooldown start is marked.
        CooldownTimer lastRequest = HuntingManager.instance.lastRequest;
        if (lastRequest != null) {
            lastRequest.markStart();
        }
        String anchorJid = contactId;
        if (!TextUtils.isEmpty(anchorJid)) {
            RequestHelper.subscribe(ApiProvider.requestRevertHunting(anchorJid));
        }

        String eventAnchorJid = contactId;
        Map<String, String> map = EventTracker.newEventParams();
        map.put("reason", reason);
        map.put("anchorJid", eventAnchorJid);
        EventTracker.sendEvent("event_hunting_show_close", map);
    }

    /** While the fog is on, the remote video is covered (video_cover); off uncovers it. */
    public final void showBlurLocalView(boolean on) {
        // With no binding or no video_cover in it, nothing changes.
        View videoCover = binding == null ? null : binding.getRoot().findViewById(R.id.video_cover);
        if (videoCover != null) {
            videoCover.setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    public final void clearFog() {
        // Set before anything else so that callbacks arriving during the clear see the fog as
        // gone.
        fogCleared = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
        // The toast shows only when the fog was visible at the moment of clearing.
        if (response != null && response.huntingInfo != null
                && remainingSeconds < response.huntingInfo.blur && binding.llBalance.getVisibility() == View.VISIBLE) {
            LBEToast.makeText(getContext(), getResources().getString(R.string.fog_cleared), Toast.LENGTH_SHORT).show();
        }
        showBlurLocalView(false);
        sendHuntingBlur2(false);
        binding.topupView.setVisibility(View.GONE);
        binding.llCallConnected.setVisibility(View.GONE);
        binding.llBalance.setVisibility(View.GONE);
        // The presenter becomes active, and pending messages of what 2 are dropped before
        // scheduleNextCheck runs.
        MinuteTimerPresent livePresenter = (MinuteTimerPresent) presenter;
        livePresenter.isActive = true;
        livePresenter.timerHandler.removeMessages(2);
        livePresenter.scheduleNextCheck();

        String anchorJid = contactId;
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        int remainingTime = 0;
        if (mainInfo != null && mainInfo.huntingInfo != null && fogCleared) {
            // Seconds of free time left beyond the fog window. With freeTime 30 and blur 10:
            // cleared at 5 gives 15, at 20 gives 0, and before any tick gives 20.
            remainingTime = mainInfo.huntingInfo.freeTime - remainingSeconds - mainInfo.huntingInfo.blur;
        }

        EventTracker.reportFogClearResult("success", "success", anchorJid, remainingTime);
    }

    @Override
    public final void onBillingSkusLoaded(Map<Integer, List<SkuItem>> map) {
        // Keeps at most the first two coin-store SKUs and skips nulls. Five items give the first
        // two; a null at index 0 leaves just one, because index 2 is never read.
        List<SkuItem> items = map.get(Placement.COINS_STORE.getValue());
        if (items != null && items.size() > 0) {
            List<SkuItem> itemsList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                if (i < items.size()) {
                    SkuItem item = items.get(i);
                    if (item != null) {
                        itemsList.add(item);
                    }
                }
            }
            RechargeDialog dialog = coinDialog;
            // Throws if onCallFinished has not built the dialog yet.
            Objects.requireNonNull(dialog);
            dialog.skuItems = new ArrayList<>(itemsList);
            // The adapter is refreshed only while the dialog is showing; otherwise skuItems waits
            // for later use.
            if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                dialog.adapter.setItems(dialog.skuItems);
                dialog.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onBillingIABResult(VCProto.IABVerifyResponse iABVerifyResponse, boolean z, SkuType skuType, com.android.billingclient.api.Purchase purchase) {
        // A failed verification changes nothing here: the dialog stays and the fog stays.
        if (IabVerifyHelper.isVerifySuccess(iABVerifyResponse)) {
            Dialog dialog = coinDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                coinDialog.dismissAllowingStateLoss();
            }
            if (GiftHelper.isActivityAlive(getActivity()) && !fogCleared) {
                clearFog();
            }
        }
    }

    @Override
    public final void onP2PCallStarted() {
        // The call screen task runs through checkPermissions.
        checkPermissions(new androidx.mediarouter.media.CallScreenTask(this, 10));
    }

    @Override
    public final String getSourceType() {
        return "hanting";
    }

    @Override
    public final void initTopFragment() {
        // The hunting screen has no top bar.
        binding.topBar.setVisibility(View.GONE);
    }
}
