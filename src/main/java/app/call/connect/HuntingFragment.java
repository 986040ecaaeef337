/*
 * Runs a hunting call screen on top of the base call fragment. It rings and shows the peer's card
 * with a bobbing info panel; answering starts an outgoing call, while hanging up or a 12-second
 * timeout goes through finishHunting. Once connected, a free-time countdown runs, and below the
 * blur threshold the remote video is covered and a top-up dialog is offered. A verified purchase,
 * a paid account update or the dialog's visibility callback calls onCallConnected2, which lifts
 * the cover and turns minute ticks back on; each caller checks connected, so this runs once.
 * onCallReady creates the dialog and billing that the top-up clicks use.
 */
package app.call.connect;

import support.binding.BindingInflater;
import app.common.chat.util.AppContext;
import app.common.text.StringHelper;
import com.android.billingclient.api.Purchase;
import app.billing.purchase.PurchaseCallback;
import app.billing.purchase.PurchaseManager;
import app.billing.model.Holder;
import app.databinding2.UserCallBaseBinding;
import app.databinding2.LiveRoomBaseBinding;
import app.billing.purchase.PaymentScene;
import app.billing.model.ProductType;
import app.billing.multipay.ObservableData;
import app.payment.paytm.ProgressCallback;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.live.call.callback.CallState;
import app.live.call.callback.PlaceholderImageTarget;
import app.live.call.hunting.CountdownTimer;
import app.live.call.hunting.HuntingRequester;
import app.live.videochat.chat.presenter.MinuteTickHandler;
import app.ui.dialog2.OnItemClickListener;
import app.util.DeviceUtils;
import app.util.TimeFormatter;
import app.util.ViewAnimHelper;
import app.videochat.call.CallMessageHandler;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 蹲守提示
 */
public class HuntingFragment extends BaseCallFragment implements PurchaseCallback {

    /**
     * This screen's own layout, inflated into views.topContainer by initArgumentsAndViews.
     */
    public UserCallBaseBinding binding;
    /** The call room views of AbstractLiveCallFragment (its binding, hidden here by this screen's own). */
    public LiveRoomBaseBinding views;
    /**
     * Top-up dialog built in onCallReady; the top-up and fog-clear clicks show it, and
     * onSkusLoaded gives it its products. It is null until onCallReady runs.
     */
    public ObservableData topupFragment;
    /**
     * Makes the info panel bob up and down; it is cancelled on answer and released in onDestroy.
     */
    public ValueAnimator animator;
    /**
     * Free-time countdown created and started in onCallConnected.
     */
    public CountDownTimer timer;
    /**
     * Seconds of free time left, updated on each tick; onCallConnected2 reads it for the fog toast
     * and the logged duration.
     */
    public int remain;
    /**
     * Set at the start of onCallConnected2; it stops the paid switch from running twice and stops
     * cancel_recharge logs after payment.
     */
    public boolean connected;
    /** Billing for the top-up dialog; created with the dialog in onCallReady. */
    public PurchaseManager chatController;

    @Override
    public boolean isHunting() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        views = super.binding;
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rings and arms the no-answer timeout; answering removes the timeout, and onDestroy
        // clears all handler callbacks.
        AppUtils.startRingtone();
        handler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(12));//超时
    }

    @Override
    public void onChange(VCProto.AccountInfo account) {
        super.onChange(account);
        // Any account update that shows the user as paid switches the call to paid, as long as the
        // activity is alive.
        if (SessionManager.getInstance().isPaid() && AppUtils.isActivityAlive(getActivity()) && !connected) {
            onCallConnected2();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
        if (handler != null) {
            // Passing null drops the timeout, the delayed moveCallButtonDown and the delayed
            // topContainer clearing, so none of them run after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        CountDownTimer timer = this.timer;
        if (timer != null) {
            // Stops ticks from reaching views or ending the call after destroy.
            timer.cancel();
        }
        if (chatController != null) {
            // Releases the billing connection opened in onCallReady.
            chatController.release();
            chatController = null;
        }
    }

    /** While the fog is on, the remote video is covered; clearing the fog uncovers it. */
    public void showBlurBackground(boolean on) {
        views.videoCover.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /**
     * Of PurchaseManager's callbacks, loading, ready and inventory are ignored here; only SKU
     * loading and verification results are handled.
     */
    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void setReady(boolean ready) {
    }

    @Override
    public void queryInventory(Holder<Map<String, Purchase>> holder) {
    }

    @Override
    public void initCallView() {
        super.initCallView();
        // No low-balance minute ticks while the free hunting time runs.
        ((MinuteTickHandler) presenter).enabled = false;
    }

    @Override
    public void initArgumentsAndViews() {
        super.initArgumentsAndViews();
        // Attached into the base room's topContainer so the prompt overlays the call views;
        // onCallConnected later empties that container.
        binding = BindingInflater.inflate(LayoutInflater.from(getContext()),
                R.layout.hunting_fragment_layout, views.topContainer, true);

        Bundle arguments = getArguments();
        // Without arguments there is no peer, so the activity closes before any click handlers or
        // animations are set up.
        if (arguments == null) {
            finishActivity();
            return;
        }
        VCProto.AnchorInfo anchorInfo = arguments.getParcelable("extra_anchor_info");
        // Without anchor info, the peer is neither set nor loaded here.
        if (anchorInfo != null) {
            this.peerJid = anchorInfo.jid;
            loadPeer(anchorInfo.jid);
        }
        // Hang-up before answering; flag 5 is handed to CallMessageHandler.startCall when the call
        // is not outgoing.
        binding.flowView.setOnClickListener(view -> {
            finishHunting("hungup", 5);
        });
        // Answer: switches to the outgoing call flow and removes the timeout so it can no longer
        // fire. It swaps the prompt for the connecting animation, and three seconds later
        // moveCallButtonDown brings the hang-up button back.
        binding.callingAnimView.setOnClickListener(view -> {
            outgoing = true;
            callMode.setValue(CallState.CALL);
            startCallFlow();//拨出状态
            if (handler != null) {
                handler.removeCallbacks(timeoutRunnable);
            }
            binding.ageView.setText(getResources().getString(R.string.connecting));
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.playAnimation();
            // animator is already assigned, because it is created further down in this method
            // before any click can arrive.
            animator.cancel();
            ViewAnimHelper.setVisible(binding.flowView, false, View.GONE);
            ViewAnimHelper.setVisible(binding.callingAnimView, false, View.GONE);
            ViewAnimHelper.setVisible(binding.infoLayout, false, View.GONE);
            binding.callingAnimView.cancelAnimation();
            binding.callingAnimView.removeAllAnimatorListeners();
            binding.callingAnimView.removeAllUpdateListeners();
            if (handler != null) {
                handler.postDelayed(this::moveCallButtonDown, TimeUnit.SECONDS.toMillis(3));//点击后再过3秒，切换显示
            }
            EventTracker.logKeyValueEvent("event_hunting_show_answer_click", "anchorJid", peerJid);

        });
        binding.callingAnimView.playAnimation();//lottie动画

        // The Y offset goes from 0 to minus getDimenPixelSize(6) and back to 0 over 800 ms,
        // repeating forever, so the panel rises and drops back.
        animator = ValueAnimator.ofFloat(0, -DeviceUtils.getDimenPixelSize(6), 0).setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener((animation) -> {
            final float animatedYPos = (float) animation.getAnimatedValue();
            binding.infoLayout.setTranslationY(animatedYPos);
        });
        animator.start();
    }

    @Override
    public void showConnectingFragment() {
        // Hides the base class's connecting view, because this screen shows its own prompt
        // instead.
        views.connectingView.setVisibility(View.GONE);
    }

    /**
     * Fires 12 s after onActivityCreated unless answering removed it; flag 6 is passed on.
     */
    public Runnable timeoutRunnable = () -> finishHunting("timeout", 6);//超时

    /**
     * An outgoing call is ended with the reason; otherwise the activity closes and startCall gets
     * the flag. Either way, the shared cooldown restarts, the server is asked to revert hunting
     * for a non-empty peer, and the close event is logged.
     */
    public final void finishHunting(String reason, int flag) {
        eventParams.put("error_reason", reason);
        if (outgoing) {
            endCall(reason);
        } else {
            finishActivity();
            CallMessageHandler.startCall(peerJid, flag, step, storyId);
        }
        CountdownTimer cooldown = HuntingRequester.INSTANCE.cooldownTimer;
        if (cooldown != null) {
            cooldown.restart();
        }
        String jid = peerJid;
        if (!TextUtils.isEmpty(jid)) {
            ImageBindingAdapter.subscribe(ApiProvider.requestRevertHunting(jid), HuntingRequester::onRevertHuntingResponse);
        }
        Map<String, String> params = EventTracker.newEventParams();
        params.put("reason", reason);
        params.put("anchorJid", peerJid);
        EventTracker.logEvent("event_hunting_show_close", params);
    }

    @Override
    public void onCallStarted() {
        runWhenReady(super::onCallStarted);
    }

    public final void onCallConnected2() {
        connected = true;
        if (timer != null) {
            timer.cancel();
        }
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        // The toast shows only if the fog was actually up: fewer seconds left than the blur
        // threshold and the fog tips visible.
        if (mainInfo != null && mainInfo.huntingInfo != null && remain < mainInfo.huntingInfo.blur
                && views.huntingBlurTips.getVisibility() == View.VISIBLE) {
            ImageBindingAdapter.makeToast(getContext(), getResources().getString(R.string.fog_cleared),
                    Gravity.CENTER, Toast.LENGTH_SHORT).show();
        }
        showBlurBackground(false);
        setupRemoteVideo(false);
        setHuntingBlur(false);
        views.topUpView.setVisibility(View.GONE);
        views.huntingCountDown.setVisibility(View.GONE);
        views.huntingBlurTips.setVisibility(View.GONE);
        // Paid from now on: the minute ticks (low-balance countdown) start again.
        MinuteTickHandler tickHandler = (MinuteTickHandler) presenter;
        tickHandler.enabled = true;
        // Clears any queued message 2 on the tick handler before calling tickMinute directly.
        tickHandler.timerHandler.removeMessages(2);
        tickHandler.tickMinute();
        String jid = peerJid;
        int duration = 0;
        VCProto.MainInfoResponse currentInfo = SessionManager.getInstance().getMainInfo();
        if (currentInfo != null) {
            VCProto.HuntingInfo huntingInfo = currentInfo.huntingInfo;
            if (huntingInfo != null && connected) {
                // The logged duration is freeTime − remain − blur; for example, freeTime 60,
                // remain 15 and blur 20 give 25.
                duration = huntingInfo.freeTime - remain - huntingInfo.blur;
            }
        }
        EventTracker.logFogClearResult("success", "success", jid, duration);
    }

    /**
     * Anchors the hang-up view to the bottom centre of its parent with a 120 margin, hides the
     * tips and shows the hang-up view that answering had hidden.
     */
    public final void moveCallButtonDown() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.flowView.getLayoutParams();
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomMargin = DeviceUtils.getDimenPixelSize(120);
        binding.flowView.setLayoutParams(params);
        ViewAnimHelper.setVisible(binding.tipsLayout, false, View.GONE);
        ViewAnimHelper.setVisible(binding.flowView, true, View.GONE);
    }

    @Override
    public void onCallReady() {
        // Builds the top-up dialog with source, target, story, step and sid. topupFragment is
        // assigned before connectBilling, so it already exists when onSkusLoaded delivers
        // products. The dialog's progress and SKU click callbacks are wired to this fragment.
        super.onCallReady();
        String topupSource = source;
        String targetJid = peerJid;
        String topupStoryId = storyId;
        String topupStep = getStep();
        String sid = getCallSid();
        ObservableData fragment = new ObservableData();
        Bundle bundle = StringHelper.createBundle("source", topupSource, "target_jid", targetJid);
        bundle.putString("story_id", topupStoryId);
        bundle.putString("step", topupStep);
        bundle.putString("sid", sid);
        fragment.setArguments(bundle);
        topupFragment = fragment;
        // Loads the coin SKUs (onSkusLoaded) and buys the one picked in the top-up dialog.
        chatController = new PurchaseManager(getActivity(), this);
        chatController.setSource(topupSource);
        chatController.setTargetJid(targetJid);
        chatController.connectBilling();
        fragment.progressCallback = progressCallback;
        fragment.itemClickListener = skuClickListener;
    }

    @Override
    public void onCallConnected() {
        super.onCallConnected();
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        // Only when the main info has hunting data: hides the overlay, shows the countdown and
        // top-up button, and starts the free-time timer.
        if (mainInfo != null && mainInfo.huntingInfo != null) {
            ViewAnimHelper.setVisible(views.topContainer, false, View.GONE);
            views.huntingCountDown.setVisibility(View.VISIBLE);
            views.topUpView.setVisibility(View.VISIBLE);
            views.topUpView.setClickListener(view -> {
                if (AppUtils.isActivityAlive(getActivity()) && getFragmentManager() != null) {
                    topupFragment.show(getFragmentManager(), "TopupFragment");
                }
            });
            // freeTime seconds are turned into milliseconds in long math; it ticks every second.
            timer = new CountDownTimer(mainInfo.huntingInfo.freeTime * 1000L, 1000) {
                @Override
                public void onTick(long millis) {
                    // Integer division truncates: 59 400 ms gives 59.
                    remain = (int) (millis / 1000);
                    if (AppUtils.isActivityAlive(getActivity())) {
                        String end = String.valueOf(remain);
                        String countdown = getResources().getString(R.string.hunting_end_time, end);
                        SpannableStringBuilder builder = new SpannableStringBuilder(countdown);
                        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.argb(255, 12, 239, 129));
                        // Colours the first occurrence of the number inside the formatted text.
                        int start = countdown.indexOf(end);
                        int last = countdown.indexOf(end);
                        builder.setSpan(blueSpan, start, last + end.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        views.countdownText.setText(builder);
                    }
                    // The fog starts on the first tick below blur; because the tips are made
                    // visible here, the GONE check keeps it from starting again.
                    if (remain < mainInfo.huntingInfo.blur && views.huntingBlurTips.getVisibility() == View.GONE) {
                        showBlurBackground(true);
                        setHuntingBlur(true);
                        EventTracker.logKeyValueEvent("event_hunting_call_fog_show", "anchorJid", peerJid);
                        views.huntingBlurTips.setVisibility(View.VISIBLE);
                        views.huntingRemoveFog.setOnClickListener(view -> {
                            if (AppUtils.isActivityAlive(getActivity()) && getFragmentManager() != null) {
                                topupFragment.show(getFragmentManager(), "TopupFragment");
                            } else {
                                // If the activity is gone, a failed fog clear is logged instead of
                                // showing the dialog.
                                EventTracker.logFogClearResult("failed", "activity finish", HuntingFragment.this.peerJid, 0);
                            }
                            EventTracker.logKeyValueEvent("event_hunting_call_fog_clear_click", "anchorJid", peerJid);
                        });
                    }
                }

                @Override
                public void onFinish() {
                    // When the free time ends unpaid, the call is terminated; a paid call carries
                    // on.
                    if (!SessionManager.getInstance().isPaid()) {
                        terminateCall();
                    }
                }
            };
            timer.start();
            handler.postDelayed(() -> views.topContainer.removeAllViews(), 1000);
        }
        EventTracker.notifyHuntingChanged(true);
    }

    @Override
    public void bindUserProfile(UserProfile userProfile) {
        super.bindUserProfile(userProfile);
        if (userProfile != null) {
            AppUtils.loadAvatar(userProfile, binding.avatarView);
            FragmentActivity activity = getActivity();
            List<String> albums = userProfile.getAlbums();
            // Only the first album photo is used, loaded rounded with 8 into maskView; with no
            // photo the mask is not loaded.
            String album = albums != null && albums.size() > 0 ? albums.get(0) : null;
            ImageView maskView = binding.maskView;
            if (!TextUtils.isEmpty(album)) {
                ImageBindingAdapter.loadBitmapRounded(activity,
                        album,
                        8,
                        new PlaceholderImageTarget(activity, maskView));
            }
            // Country is shown only for a non-empty code; age is shown only when it is non-zero,
            // and gender 2 picks the female icon.
            if (!TextUtils.isEmpty(userProfile.getCountryCode())) {
                binding.countryView.setVisibility(View.VISIBLE);
                binding.countryView.setText(AppUtils.lookupCountryEntry(userProfile.getCountryCode()));
            }
            binding.awaitingView.setText(userProfile.getName());
            int age = TimeFormatter.getAge(SessionManager.getInstance().getMainInfo().serverTime, userProfile.getBirthday());
            if (age != 0) {
                binding.nameView.setVisibility(View.VISIBLE);
                binding.nameView.setText(String.valueOf(age));
            }
            binding.triangleView.setImageResource(userProfile.getGender() == 2 ? R.drawable.ic_female : R.drawable.ic_male);
        }
    }

    @Override
    public void onSkusLoaded(Map<Integer, List<SkuItem>> skuMap) {
        // Keeps at most the first two non-null coin-store SKUs; [a, null, c] gives [a], because
        // only indices 0 and 1 are checked.
        List<SkuItem> skuItems = skuMap.get(PaymentScene.COINS_STORE.value);
        if (skuItems != null && skuItems.size() > 0) {
            // 充值弹窗最多展示前两个商品
            List<SkuItem> topupItems = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                if (i < skuItems.size()) {
                    SkuItem item = skuItems.get(i);
                    if (item != null) {
                        topupItems.add(item);
                    }
                }
            }
            ObservableData fragment = topupFragment;
            fragment.skuItems = new ArrayList<>(topupItems);
            // The list is stored on the dialog; if the dialog is already showing, its adapter is
            // refreshed now.
            if (fragment.getDialog() != null && fragment.getDialog().isShowing()) {
                fragment.adapter.setItems(fragment.skuItems);
                fragment.adapter.refresh();
            }
        }
    }

    @Override
    public void handleVerifyResult(VCProto.IABVerifyResponse response, boolean isRestore, ProductType scene,
            Purchase record) {
        // Only a verified purchase acts. A showing dialog is dismissed, allowing state loss so
        // this works after state is saved, and an unpaid call then switches to paid.
        if (AppContext.isVerifySuccess(response)) {
            Dialog dialog = topupFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                topupFragment.dismissAllowingStateLoss();
            }
            if (AppUtils.isActivityAlive(getActivity()) && !connected) {
                onCallConnected2();
            }
        }
    }

    public ProgressCallback progressCallback = new ProgressCallback() {//回调
        @Override
        public void onShow() {
            // Each time onShow is called while still unpaid, a cancel_recharge failure is logged.
            if (!connected) {
                EventTracker.logFogClearResult("failed", "cancel_recharge", peerJid, 0);
            }
        }

        @Override
        public void onVisibilityChange(boolean visible) {
            // A visible signal with the activity alive switches an unpaid call to paid.
            if (visible && AppUtils.isActivityAlive(getActivity()) && !connected) {
                onCallConnected2();
            }
        }
    };

    @Override
    public String getLogTag() {
        return "hanting";
    }

    public OnItemClickListener<SkuItem> skuClickListener = sku -> {//商品选择监听
        // Purchases start only after onCallReady has created chatController and while the activity
        // is alive.
        if (chatController != null && AppUtils.isActivityAlive(getActivity())) {
            chatController.startPurchase(getActivity(), sku);//支付
        }
    };
}
