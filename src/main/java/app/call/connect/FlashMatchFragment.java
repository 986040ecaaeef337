/*
 * Runs a match call that begins with a seconds countdown and can turn into a paid flash video
 * chat. When the call connects, an RxJava interval feeds viewModel.countdown; at zero the fragment
 * either pays automatically or shows FlashRemainView, whose continue button reaches
 * payForFlashChat through onClick. payForFlashChat either switches the call to flash
 * (sendMatchToFlash, video type 2, startCallTimer) or opens a recharge dialog whose callbacks in
 * rechargeListener2 repeat the switch or end the match. The countdown subscription lives in the
 * shared VideoCallViewModel and is disposed before a new countdown starts, in endMatch and in
 * onCallFinished. Once startCallTimer posts message 2, FlashTimerPresenter re-posts it every
 * minute.
 */
package app.call.connect;

import androidx.collection.ArrayMap;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.live.call.callback.CallState;
import app.ui.binder.CallActionsInterface;
import app.live.videochat.chat.presenter.ProfileAvatarBinder;
import app.live.videochat.chat.presenter.VideoChatPresenter;
import app.match.ui.MatchSuccessDialog;
import app.login.flow.ConnectionMonitor;
import app.match.CountdownObserver;
import app.match.EvaluateDialog;
import app.match.FlashRemainView;
import app.match.MatchFragment;
import app.match.VideoCallViewModel;
import app.payment.paytm.ProgressCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.coin.LiveRechargeDialogFragment;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.live.fragment.MatchLiveFragment$3;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class FlashMatchFragment extends VideoChatFragment implements ConnectionMonitor.StateListener {
    /**
     * Registered in onActivityCreated only while the activity is alive, and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver matchReceiver;
    public MatchSuccessDialog matchCardDialog;
    public FlashRemainView flashDialog;
    /**
     * Set to true only when showConnectingFragment takes the MatchSuccessDialog path; read by
     * onActivityCreated and showCallScreen.
     */
    public boolean acceptStepShown;
    /**
     * Wall-clock time at which the flash remain dialog was shown; the flash result logs report the
     * absolute difference from it.
     */
    public long startTime2;
    /**
     * Set by startCallTimer and returned by isUpgrade, so it turns true once the call has switched
     * to flash.
     */
    public boolean callStarted;
    /**
     * Dismiss listener handed to the recharge dialog in payForFlashChat; it decides what happens
     * after the user leaves recharge.
     */
    public ProgressCallback rechargeListener2 = new ProgressCallback() {
        @Override
        public void onShow() {
            // Ends the match with reason "recharge failed", but only while the activity is still
            // alive.
            if (AppUtils.isActivityAlive(getActivity())) {
                endMatch("recharge failed");
            }
        }

        @Override
        public void onVisibilityChange(boolean show) {
            // Only a show with a live call counts as success; it repeats the switch done in
            // payForFlashChat without the price check and logs the trigger as "manual". A hide, or
            // a null call, ends the match instead.
            if (show && call != null) {
                if (videoPresenter != null&&anchorAccount!=null) {
                    videoPresenter.setPageCounts(anchorAccount.flashChatPrice, 0);
                }
                XMPPCallManager.shared().sendMatchToFlash(call.getSid());
                viewModel.setVideoType(2);
                startCallTimer();
                EventTracker.logChangeFlashCallResult("success", "", peerJid, Math.abs(System.currentTimeMillis() - startTime2), "manual",payType);
                return;
            }
            endMatch("recharge failed");
            EventTracker.logChangeFlashCallResult("failed", "recharge failed", peerJid,
                    Math.abs(System.currentTimeMillis() - startTime2), "manual",payType);
        }
    };

    /**
     * Everything except the call goes into the arguments Bundle, and showConnectingFragment reads
     * "extra_data", "region", "pay_type" and "EXTRA_CONTACT" back. call must be non-null because
     * getMatchId is read from it; response is optional.
     */
    public static FlashMatchFragment newInstance(String targetJid, String source, String source_type, Call call, String region, VCProto.AnchorCardInfoResponse response,String payType) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ACCOUNT", SessionManager.getUserJid());
        args.putString("EXTRA_CONTACT", targetJid);
        args.putString("source", source);
        args.putString("source_type", source_type);
        args.putString("region", region);
        args.putString("matchId", call.getMatchId());
        args.putString("pay_type", payType);
        if (response != null) {
            args.putParcelable("extra_data", response);
        }
        FlashMatchFragment fragment = new FlashMatchFragment();
        fragment.setArguments(args);
        fragment.call = call;
        return fragment;
    }

    /**
     * Sends a cancel to the callee only when a call exists, then, inside a LiveActivity, removes
     * the top fragment and refreshes the bottom one.
     */
    public static void cancelCall(final FlashMatchFragment call) {
        if (call.call != null) {
            XMPPCallManager.shared().sendMatchCallCancel(call.call, call.call.getCallee());
        }
        if (call.getActivity() instanceof LiveActivity) {
            ((LiveActivity) call.getActivity()).removeTopFragment();
            ((LiveActivity) call.getActivity()).refreshBottomFragment();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The state is set to CALL before super.onActivityCreated runs, and is skipped when the
        // accept step has already been shown.
        if (!acceptStepShown) {
            callStateHolder.setState(CallState.CALL);
        }
        super.onActivityCreated(savedInstanceState);
        matchReceiver = new MatchLiveFragment$3(this);
        if (AppUtils.isActivityAlive(getActivity())) {
            IntentFilter intentFilter = new IntentFilter("com.social.rtc_next_match");
            // Priority 1000 places this receiver ahead of lower-priority receivers when
            // "com.social.rtc_next_match" is sent as an ordered broadcast.
            intentFilter.setPriority(1000);
            getActivity().registerReceiver(matchReceiver, intentFilter);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both continue ids lead to a manual flash payment.
        if (v.getId() == R.id.view_continue || v.getId() == R.id.continue_button) {
            payForFlashChat("manual");

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws when the receiver was never registered, which happens if the
        // activity was not alive in onActivityCreated; the catch keeps onDestroy from failing.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(matchReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initArgumentsAndViews() {
        super.initArgumentsAndViews();

        binding.cancelButton.setTag("match_call");

    }

    /**
     * Tears down the match card, the flash dialog and the countdown, then picks the next screen: a
     * video call with an anchor peer gets an evaluation dialog and showCallScreen(true), and every
     * other case gets showCallScreen(false).
     */
    @Override
    public void onCallFinished() {
        super.onCallFinished();
        if (matchCardDialog != null && matchCardDialog.isAdded()) {
            matchCardDialog.dismissAllowingStateLoss();
        }
        if (flashDialog != null) {
            Dialog shownDialog = flashDialog.dialog;
            if (shownDialog != null && shownDialog.isShowing()) {
                flashDialog.dismiss();
            }
        }
        VideoCallViewModel model = viewModel;
        Disposable subscription = model.countdownSubscription;
        if (subscription != null && !subscription.isDisposed()) {
            model.countdownSubscription.dispose();
        }
        if (isVideoEnabled && SessionManager.isAnchorJid(peerJid)) {
            // On dismiss, the bottom fragment is refreshed if the dialog's context is a
            // LiveActivity.
            DialogInterface.OnDismissListener listener = dialog -> {
                if (evaluateDialog != null) {
                    Context context = evaluateDialog.context;
                    if (context instanceof LiveActivity) {
                        ((LiveActivity) context).refreshBottomFragment();
                    }
                }

            };
            // When an evaluation dialog is already showing, no second one is created, but the call
            // screen is still shown.
            if (evaluateDialog != null) {
                Dialog shownDialog = evaluateDialog.dialog;
                if (shownDialog != null && shownDialog.isShowing()) {
                    showCallScreen(true);
                    return;
                }
            }
            EvaluateDialog evaluate = new EvaluateDialog(getActivity());
            evaluateDialog = evaluate;
            evaluate.targetJid = peerJid;
            evaluate.videoType = viewModel.getVideoTypeName();
            evaluate.dismissListener = listener;
            evaluate.show();
            showCallScreen(true);
            return;
        }
        showCallScreen(false);
    }

    @Override
    public void showConnectingFragment() {
        // The accept step is used only when the match info asks for it and a card response was
        // passed in; otherwise a ConnectingFragment is added on top. requireNonNull throws when
        // the fragment has no arguments, and pay_type falls back to "coins".
        VCProto.MatchInfo matchInfo = SessionManager.getMatchInfo();
        VCProto.AnchorCardInfoResponse anchorCardInfoResponse =
                (VCProto.AnchorCardInfoResponse) Objects.requireNonNull(getArguments()).getParcelable("extra_data");
        String region = getArguments().getString("region");
        String payType = getArguments().getString("pay_type","coins");
        if (matchInfo != null && matchInfo.isShowAcceptStep && anchorCardInfoResponse != null) {
            acceptStepShown = true;
            MatchSuccessDialog dice = new MatchSuccessDialog();
            Bundle args = new Bundle();
            args.putParcelable("extra_data", anchorCardInfoResponse);
            args.putString("extra_site", region);
            dice.setArguments(args);
            matchCardDialog = dice;
            // The listener overrides nothing.
            dice.listener = new MatchSuccessDialog.MatchSuccessListener() {
            };
            matchCardDialog.show(getChildFragmentManager(), "MatchCardDialog");
        } else {
            matchingFragment = ConnectingFragment.newInstance(
                    getArguments().getString("EXTRA_CONTACT"),
                    sourceType, region,payType);
            // Skip clicks from the connecting screen come back to this fragment.
            matchingFragment.skipClickListener = this;
            addTopFragment(matchingFragment);
        }

    }

    @Override
    public void setCallState() {
        callStateHolder.setState(CallState.NORMAL);
    }

    /**
     * Logs the cancel with an empty map, then ends the match with the same reason.
     */
    public void onCancelChat() {
        EventTracker.logTransmitChatCancel(new ArrayMap(),"chatcancel");
        endMatch("chatcancel");
    }

    /**
     * The price shown is the anchor's flashChatPrice, or defaultPrice when no anchor account is
     * loaded. This fragment is the continue listener, and onClick maps view_continue and
     * continue_button to payForFlashChat("manual").
     */
    public void showFlashRemainDialog() {
        flashDialog = new FlashRemainView(getActivity());
        flashDialog.continueListener = this;
        if (anchorAccount != null) {
            flashDialog.setCoinText(anchorAccount.flashChatPrice);
        } else {
            flashDialog.setCoinText(defaultPrice);
        }

        flashDialog.targetJid = peerJid;
        String currentAvatarUrl = AppUtils.getCurrentAvatarUrl();
        if (!TextUtils.isEmpty(currentAvatarUrl)) {
            ImageBindingAdapter.loadImage(flashDialog.binding.avatarView, currentAvatarUrl);
        }
        flashDialog.show();
        // Taken after show(), so the durations logged by payForFlashChat and rechargeListener2
        // count from the moment the dialog appeared.
        startTime2 = System.currentTimeMillis();
        EventTracker.logKeyValueEvent("event_matching_flash_dialog_show", "target_jid", peerJid);


    }

    /**
     * True only when the session's main info exists and its matchFilterPrice is above zero.
     */
    public static boolean hasMatchFilterPrice(FlashMatchFragment fragment) {
        if (fragment == null) {
            throw null;
        } else {
            VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().mainInfo;
            return mainInfoResponse != null && mainInfoResponse.matchFilterPrice > 0;
        }
    }

    /**
     * Disposes the countdown so it cannot reach zero after the hang-up. A failed result with the
     * given reason is logged only while isVideoEnabled is false.
     */
    private void endMatch(String reason) {
        VideoCallViewModel model = viewModel;
        Disposable subscription = model.countdownSubscription;
        if (subscription != null && !subscription.isDisposed()) {
            model.countdownSubscription.dispose();
        }
        hangUp();
        if (!isVideoEnabled) {
            EventTracker.logMatchCallResult(AppUtils.createDefaultUnitPrice(callSource), peerJid, "female", false, reason, payType);
        }
    }

    /**
     * Marks the call record as type 2 with the current start time, then restarts the presenter's
     * one-minute tick. Removing any pending message 2 first keeps a second call from running two
     * tick chains. elapsedRealtime is a monotonic base that wall-clock changes cannot shift.
     * videoPresenter must be non-null here.
     */
    public final void startCallTimer() {
        getCallRecord().setVideoStartTime(System.currentTimeMillis());
        getCallRecord().setCallType(2);
        VideoChatPresenter presenter = videoPresenter;
        presenter.timerHandler.removeMessages(2);
        presenter.startTimeMillis = SystemClock.elapsedRealtime();
        presenter.timerHandler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1L));
        callStarted = true;
    }

    @Override
    public boolean isUpgrade() {
        return callStarted;
    }

    @Override
    public void onCallConnected() {
        // The match card is dismissed 200 ms after connect, posted through handler when one exists
        // and otherwise through the root view.
        if (matchCardDialog != null) {
            if (getActivity() instanceof LiveActivity) {
                ((LiveActivity) getActivity()).removeBottomFragment();
            }
            if (handler != null) {
                handler.postDelayed(() -> {
                    matchCardDialog.finishProgressAndDismiss();
                }, 200);
            } else {
                binding.rootView.postDelayed(() -> {
                    matchCardDialog.finishProgressAndDismiss();
                }, 200);
            }
        }
        super.onCallConnected();
        binding.countdownLayout.setVisibility(View.VISIBLE);
        binding.statusView.setVisibility(View.GONE);
        // The cancel button appears only 6 seconds after connect; clicking it ends the match with
        // reason "cancel".
        binding.rootView.postDelayed(() -> {
            binding.cancelButton.setVisibility(View.VISIBLE);
        }, 6000);
        binding.cancelButton.setOnClickListener(v -> endMatch("cancel"));
        viewModel.countdown.ʻ(this, integer -> {
            // Null and negative values are ignored. At 0, the countdown is hidden and the match
            // either switches to flash on its own (auto transform enabled and the flashChatPrice
            // check passes) or shows the remain dialog.
            if (integer != null && integer >= 0) {
                binding.countdownText.setText(String.valueOf(integer));
                if (integer == 0 && AppUtils.isActivityAlive(getActivity())) {
                    binding.countdownLayout.setVisibility(View.GONE);
                    VCProto.MatchInfo info = SessionManager.getMatchInfo();
                    if (info != null && info.autoTransformFlashVideo  && anchorAccount != null && AppUtils.isServerVersionAtLeast(anchorAccount.flashChatPrice)) {
                        payForFlashChat("auto");
                    }else {
                        showFlashRemainDialog();
                    }

                }
            }
        });
        // Any earlier countdown is disposed so that two timers never write to the same view model.
        VideoCallViewModel viewModel = this.viewModel;
        Disposable subscription =  viewModel.countdownSubscription;
        if (subscription != null && !subscription.isDisposed()) {
            viewModel.countdownSubscription.dispose();
        }
        VCProto.MatchInfo matchInfo = SessionManager.getMatchInfo();
        // Defaults to 20 when there is no match info. intervalRange(0, remain, 0, 1 s) emits
        // remain values, 0 to remain-1, the first at once; with 20 that is 0..19 over about 19
        // seconds.
        int remain = 20;
        if (matchInfo != null) {
            remain=matchInfo.remainingTime;
        }
        // Counting runs on the io scheduler, and values are delivered on the main thread where the
        // observer updates the view model.
        Observable<Long> timer =
                Observable.intervalRange(0L, remain, 0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        CountdownObserver countdownObserver = new CountdownObserver(viewModel, remain);
        timer.subscribe(countdownObserver);
        // The observer is stored as the subscription so endMatch, onCallFinished and the next
        // connect can dispose it.
        viewModel.countdownSubscription = countdownObserver;

        if (!SessionManager.isSight()) {
            AppUtils.showToastInRoot(peerJid, UIHelper.getRoot(getContext()), source);
        }
        // A successful match result is logged when the call connects, before any flash switch.
        EventTracker.logMatchCallResult(AppUtils.createDefaultUnitPrice(callSource), peerJid, "female", true, "success",payType);

    }

    @Override
    public void onCallFinished(String cause) {
        super.onCallFinished(cause);
        // A "publish_timeout" is always logged as a failure; any other cause is logged only while
        // isVideoEnabled is false.
        if (TextUtils.equals(cause, "publish_timeout") || !isVideoEnabled) {
            EventTracker.logMatchCallResult(AppUtils.createDefaultUnitPrice(callSource), peerJid,
                    sourceType, false, cause,payType);
        }
    }

    /**
     * Does nothing outside a LiveActivity. A non-video call that went through the accept step only
     * refreshes the bottom fragment; otherwise a MatchFragment is shown. The top fragment is
     * removed in both cases.
     */
    public final void showCallScreen(boolean isVideo) {
        if (getActivity() instanceof LiveActivity) {
            if (!isVideoEnabled && acceptStepShown) {
                ((LiveActivity) getActivity()).refreshBottomFragment();
            } else {
                MatchFragment matchFragment = MatchFragment.newInstance(isVideo);
                ((LiveActivity) getActivity()).showConnectFragment(matchFragment);
            }
            ((LiveActivity) getActivity()).removeTopFragment();
        }
    }

    /**
     * Does nothing without an anchor account. The payType parameter is the trigger ("manual" or
     * "auto") and is logged beside the fragment's own payType field. When the check on
     * flashChatPrice fails, the recharge dialog opens and rechargeListener2 completes or ends the
     * match.
     */
    public final void payForFlashChat(String payType) {
        if (anchorAccount != null) {
            if ( AppUtils.isServerVersionAtLeast( anchorAccount.flashChatPrice)) {
                if (videoPresenter != null) {
                    videoPresenter.setPageCounts( anchorAccount.flashChatPrice, 0);
                }
                // call must be non-null, because its sid is read here and again for the recharge
                // dialog.
                XMPPCallManager.shared().sendMatchToFlash(call.getSid());
                viewModel.setVideoType(2);
                startCallTimer();
                EventTracker.logChangeFlashCallResult("success", "", peerJid,
                        Math.abs(System.currentTimeMillis() - startTime2), payType,this.payType);

            } else {
                LiveRechargeDialogFragment dialogFragment = LiveRechargeDialogFragment.newInstance(peerJid, "desc", anchorAccount.flashChatPrice,
                        source, storyId, getChannelName(), sourceType, call.getSid());
                dialogFragment.dismissListener = rechargeListener2;

                dialogFragment.show(getChildFragmentManager(), "tag_video_chat");
            }

        }

    }

    @Override
    public VideoChatPresenter createCallManager() {
        // Installs FlashTimerPresenter, so the minute ticks use the flash rules below.
        return new FlashTimerPresenter(getActivity(), this);
    }

    @Override
    public void onStateChanged(chat.event.EventType state) {
        // A disconnect hangs up unless the state is NORMAL, which setCallState sets.
        if (state == chat.event.EventType.Disconnected && this.callStateHolder.getState() != CallState.NORMAL) {
            this.hangUp();
        }

    }

    /**
     * Presenter whose minute tick moves the timer view through the pages while the call is a paid
     * video call.
     */
    public class FlashTimerPresenter extends ProfileAvatarBinder {
        @Override
        public void onTimerTick() {
            if (enabled) {
                // Any non-null video type other than 3 counts as video; type 2, set by the flash
                // switch, counts.
                boolean videoCall = false;
                Integer videoType = FlashMatchFragment.this.viewModel.videoType.ʻ();
                if (videoType != null && videoType != 3) {
                    videoCall = true;
                }
                int i = getPageCount();
                // The view advances only when page i is not locked, a match filter price exists
                // and the call is video; page 3, for example, gives a start time of 180000 ms.
                if (!isLocked(i)) {
                    if (FlashMatchFragment.hasMatchFilterPrice(FlashMatchFragment.this) && videoCall) {
                        view.setPosition(i);
                        view.setStartTime(TimeUnit.MINUTES.toMillis(i));
                    }
                }
            }

            // Re-posted on every tick, even when disabled, so the tick keeps running each minute
            // until message 2 is removed.
            timerHandler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1));
        }

        public FlashTimerPresenter(Context context, CallActionsInterface callActionsInterface) {
            super(context, callActionsInterface);
        }
    }
}
