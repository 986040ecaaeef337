/*
 * Runs a random-match video call and its optional upgrade to a paid flash chat. Before connecting,
 * it shows either a match card dialog or a ConnectingFragment. When the call connects, a countdown
 * observer writes the remaining free seconds into conversationInfo.countState. Reaching zero opens
 * the flash-chat offer, and after 6 seconds the continue and cancel controls appear. Upgrading
 * either charges gems directly or goes through a recharge dialog. Both paths stop the countdown
 * and restart the minute timer. Ending the call dismisses the open dialogs, disposes the
 * countdown, may show an evaluation dialog, and hands the screen to a new MatchFragment. A
 * "com.social.rtc_next_match" broadcast cancels the current match.
 */
package com.live.videochat.module.live.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.coin.LiveRechargeDialogFragment;
import com.live.videochat.module.billing.ui.coin.RechargeCallback;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.live.present.LiveVideoPresenter;
import com.live.videochat.module.live.present.MinuteTimerPresent;
import app.ui.ImageHelper;
import com.live.videochat.utility.UIHelper;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import events.ConnectionState;
import app.migrate.ConnectionStateManager.ConnectionListener;
import io.reactivex.disposables.Disposable;
import app.live.call.callback.CallState;
import app.format.GiftHelper;
import app.chat.item2.ItemEventListener;
import app.match.CountdownObserver;
import app.match.EvaluateDialog;
import app.match.MatchFragment;
import app.match.FlashRemainView;
import collection.BaseParamMap;
import mainthread.SchedulerProvider;
import schedulers.SchedulerHolder;
import reactive.ApiCall;
import java.util.concurrent.TimeUnit;

public class MatchLiveFragment extends VideoChatFragment implements ConnectionListener {

    public static final int DEFAULT_MATCH_TYPE = 0;

    /**
     * Registered in onActivityCreated only while the activity is alive, and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver matchReceiver;
    /**
     * Set when initTopFragment shows the match card. onActivityCreated reads it to decide whether
     * to force CALL mode, and showQuickChat reads it to decide whether to open a new
     * MatchFragment.
     */
    public boolean cardShown;
    /**
     * Kept so that onCallEstablishedUi and finishCall can dismiss the card later.
     */
    public MatchCardDialog matchCardDialog;


    public FlashRemainView flashChatDialog;
    /** The match countdown; finishMatch and finishCall dispose it. */
    public Disposable countdownDisposable;
    /**
     * Set by startVideoSession and returned by isUpgradeCall, so it marks that the match was
     * upgraded to a flash chat.
     */
    public boolean flashChatStarted;
    /**
     * Recorded when the flash dialog is shown. The flash-change reports measure their elapsed time
     * from it.
     */
    public long flashDialogShowTime;
    /**
     * Given to the recharge dialog as its dismiss listener. setLoading receives the payment
     * result.
     */
    public RechargeCallback rechargeListener = new RechargeCallback() {
        @Override
        public void setLoading(boolean payResult) {
            // A successful payment takes the same steps as the enough-gems branch of
            // startFlashChat. It needs a live call, because the XMPP message uses the call's sid.
            if (payResult && call != null) {
                if (presenter != null && anchorAccount != null) {
                    presenter.setIntervalSeconds(anchorAccount.flashChatPrice, 0);
                }
                XMPPCallManager.shared().sendMatchToFlash(call.getSid());
                conversationInfo.setMode(2);
                startVideoSession();
                if (countdownDisposable != null) {
                    countdownDisposable.dispose();
                }
                EventTracker.reportFlashCallChangeResult("success", "", targetJid,
                        Math.abs(System.currentTimeMillis() - flashDialogShowTime), "manual", source);
            } else {
                finishMatch("recharge failed");
                EventTracker.reportFlashCallChangeResult("failed", "recharge failed", targetJid,
                        Math.abs(System.currentTimeMillis() - flashDialogShowTime), "manual", source);
            }
        }

        @Override
        public void onRetry() {
            // A retry ends the match, but only while the activity is still alive.
            if (GiftHelper.isActivityAlive(getActivity())) {
                finishMatch("recharge failed");
            }
        }
    };

    /**
     * Does nothing outside LiveActivity. fastRestart is handed to the new MatchFragment as
     * "quick_chat". The top fragment is removed in every LiveActivity case.
     */
    public void showQuickChat(boolean fastRestart) {
        if (!(getActivity() instanceof LiveActivity)) {
            return;
        }

        // For example, if the card was shown and the call never connected, only the bottom
        // fragment is removed and no new MatchFragment opens.
        if (isCallConnected || !cardShown) {
            Bundle data = new Bundle();
            data.putBoolean("quick_chat", fastRestart);
            Fragment fragment = new MatchFragment();
            fragment.setArguments(data);
            ((LiveActivity) getActivity()).showFragment(fragment);
        } else {
            ((LiveActivity) getActivity()).removeBottomFragment();
        }
        ((LiveActivity) getActivity()).removeTopFragment();

    }

    /**
     * The countdown is disposed first so it stops writing to conversationInfo. A failed connect is
     * reported only if the call never connected. Repeat calls skip an already disposed countdown.
     */
    private void finishMatch(final String eventSource) {
        Disposable disposable = countdownDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // Runs on every call, even when the countdown was already disposed.
        endVipCallAndExit();

        if (!isCallConnected) {
            EventTracker.reportVideoChatConnectResult(GiftHelper.millisSince(callStartTime), targetJid, "female", false, eventSource, source);
        }
    }

    /**
     * event names what triggered the upgrade in the report. Both buttons pass "manual". The method
     * does nothing until anchorAccount has loaded.
     */
    public void startFlashChat(String event) {
        if (anchorAccount == null) {
            return;
        }
        if (GiftHelper.hasEnoughGems(anchorAccount.flashChatPrice)) {
            if (presenter != null) {
                presenter.setIntervalSeconds(anchorAccount.flashChatPrice, 0);
            }
            // Expects call to be set, because its sid identifies the call that switches to flash.
            XMPPCallManager.shared().sendMatchToFlash(call.getSid());
            conversationInfo.setMode(2);
            startVideoSession();
            // Stopping the free-time countdown here keeps it from reaching 0 later and reopening
            // the flash dialog in the middle of the paid call.
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            EventTracker.reportFlashCallChangeResult("success", "", targetJid,
                    Math.abs(System.currentTimeMillis() - flashDialogShowTime), event, source);
        } else {
            // Not enough gems: the recharge dialog takes over, and its result comes back through
            // rechargeListener.setLoading.
            LiveRechargeDialogFragment fragment = LiveRechargeDialogFragment.newInstance(
                    targetJid, "desc", anchorAccount.flashChatPrice, avatarUrl, storyId, getStepString(), callSource, call.getSid());
            fragment.dismissListener = rechargeListener;
            fragment.show(getChildFragmentManager(), "tag_video_chat");
        }
    }

    /**
     * Marks the paid part of the call: it records the video start time, sets call type 2 and
     * restarts the minute timer. Both upgrade paths call it.
     */
    public void startVideoSession() {
        getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
        getVideoHistoryInfo().setCallType(2);
        // restart the minute timer for the flash call
        presenter.timerHandler.removeMessages(2);
        // Removing any pending message 2 first keeps a single chain of ticks, so minutes are not
        // counted twice. The elapsed base restarts at the upgrade, and the first new tick comes
        // one minute later.
        presenter.startElapsedTime = SystemClock.elapsedRealtime();
        presenter.timerHandler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1L));
        flashChatStarted = true;
    }

    /**
     * Expects arguments to be set, because it reads them without a null check. The card is shown
     * only when match info asks for an accept step and card data was passed. Otherwise a
     * ConnectingFragment is added. payType defaults to "coins".
     */
    @Override
    public void initTopFragment() {
        VCProto.MatchInfo matchInfo = SessionManager.getMatchInfo();
        VCProto.AnchorCardInfoResponse response = getArguments().getParcelable("extra_data");
        final String extra_site = getArguments().getString("region");
        final String payType = getArguments().getString("pay_type", "coins");
        // card info not null, status ok
        if (matchInfo != null && matchInfo.isShowAcceptStep && response != null) {
            cardShown = true;
            String jid = targetJid;
            MatchCardDialog fragment = new MatchCardDialog();
            Bundle data = new Bundle();
            data.putParcelable("extra_data", response);
            data.putString("extra_site", extra_site);
            data.putString("EXTRA_JID", jid);
            fragment.setArguments(data);
            matchCardDialog = fragment;
            fragment.listener = new MatchCardDialog.Listener() {
            };
            fragment.show(getChildFragmentManager(), "MatchCardDialog");
        } else {
            ConnectingFragment fragment = ConnectingFragment
                    .newInstance(getArguments().getString("EXTRA_CONTACT"),
                            callSource, extra_site, payType);
            chatFragment = fragment;
            // The connecting fragment reports hang-ups to this fragment.
            fragment.hangupListener = this;
            addTopFragment(fragment);

        }
    }


    /**
     * The "chatcancel" label reaches the connect-result report only if the call never connected.
     */
    public void onChatCancel() {
        EventTracker.reportTransmitChatCancel(new BaseParamMap<>(), "chatcancel");
        finishMatch("chatcancel");
    }


    @Override
    public void onCallEstablishedUi() {
        // The card is closed 200ms after the bottom fragment is refreshed. It uses the handler
        // when there is one, and otherwise posts on the root view.
        if (matchCardDialog != null) {
            if (getActivity() instanceof LiveActivity) {
                ((LiveActivity) getActivity()).refreshBottomFragment();
            }
            if (handler != null) {
                handler.postDelayed(() -> matchCardDialog.dismissAllowingStateLoss(), 200L);
            } else {
                // dismissCard ends the card's progress animation (bar to 100) before dismissing.
                binding.getRoot().postDelayed(() -> matchCardDialog.dismissCard(), 200L);
            }
        }
        // The card handling runs before the base class sets up the connected UI.
        super.onCallEstablishedUi();

        // enable flash change after 6s; the end control shows then too (as on FlashMatchFragment)
        binding.waitingView.setVisibility(View.VISIBLE);
        binding.connectingView.setVisibility(View.GONE);
        // Cancel ends the match with "cancel", which is not reported as a failed connect here
        // because the call is already connected.
        binding.cancelButton.setOnClickListener(v -> finishMatch("cancel"));
        binding.getRoot().postDelayed(() -> {
            binding.waitingView.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.VISIBLE);
            // The continue (upgrade to flash chat) button shows, with the seconds left of the
            // free match time counting down on the room's count-down view.
            binding.continueButton.setVisibility(View.VISIBLE);
            Integer secondsLeft = conversationInfo.countState.getValue();
            // A missing or zero value leaves the count-down view stopped. For example, a
            // countState of 14 starts it at 14000ms.
            if (secondsLeft != null && secondsLeft > 0) {
                binding.countDownView.start(TimeUnit.SECONDS.toMillis(secondsLeft));
            }
        }, 6000L);

        binding.continueButton.setOnClickListener(v -> {
            startFlashChat("manual");
        });

        // The observer is tied to this fragment's lifecycle, so it stops after the fragment is
        // destroyed.
        conversationInfo.countState.observe(this, countState -> {
            // The free match time has run out (the countdown reaches 0): offer the paid flash chat.
            if (countState != null && countState == 0) {
                showFlashChatDialog();
            }
        });
        // count down the remaining match time, 20s by default
        Disposable disposable = countdownDisposable;
        // Dispose any earlier countdown so two observers never drive the same conversationInfo.
        if (disposable != null && !disposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        VCProto.MatchInfo matchInfo = SessionManager.getMatchInfo();
        int remainingTime;
        if (matchInfo != null) {
            remainingTime = matchInfo.remainingTime;
        } else {
            remainingTime = 20;
        }
        // Ticks are produced on the background scheduler and delivered on the main thread, so the
        // observer can update conversationInfo and the UI there.
        io.reactivex.Observable<Long> countdown = ApiCall.interval(remainingTime)
                .subscribeOn(SchedulerHolder.background)
                .observeOn(SchedulerProvider.mainThread());
        // The same remainingTime sizes both the interval and the observer, so they agree on when
        // to stop.
        CountdownObserver observer = new CountdownObserver(conversationInfo, remainingTime);
        countdown.subscribe(observer);
        // The observer is itself the Disposable, so finishMatch, finishCall and startFlashChat can
        // stop it through this field.
        countdownDisposable = observer;
        if (!SessionManager.isSight()) {
            GiftHelper.uploadRootAttribution(targetJid, UIHelper.getRoot(getContext()), source);
        }
        // Only the successful connect is reported here. Failures are reported by finishMatch and
        // onCallEnded.
        EventTracker.reportVideoChatConnectResult(GiftHelper.millisSince(callStartTime), targetJid, "female", true, "success", source);
    }

    @Override
    public void onCallEnded(String reason) {
        super.onCallEnded(reason);
        // Failure is reported for a publish time-out even if the call had connected, and for any
        // reason if it never connected.
        if (TextUtils.equals(reason, "publish_timeout") || !isCallConnected) {
            EventTracker.reportVideoChatConnectResult(GiftHelper.millisSince(callStartTime), targetJid, callSource, false, reason, source);
        }
    }

    @Override
    public LiveVideoPresenter createPresenter() {
        return new MatchPresenter(getActivity(), this);
    }

    @Override
    public void onStateChanged(ConnectionState state) {
        // A lost connection ends the call only while the mode is not NORMAL. resetCallMode below
        // sets it back to NORMAL.
        if (state == ConnectionState.Disconnected && modeLiveData.getValue() != CallState.NORMAL) {
            endVipCallAndExit();
        }
    }

    public void resetCallMode() {
        modeLiveData.setValue(CallState.NORMAL);
    }

    @Override
    public boolean isUpgradeCall() {
        return flashChatStarted;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // CALL mode is set before the base class runs, and only when no match card was shown.
        if (!cardShown) {
            modeLiveData.setValue(CallState.CALL);
        }
        super.onActivityCreated(savedInstanceState);


        matchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // a next match arrives: cancel the current one
                cancelMatchFlow(MatchLiveFragment.this);
                // The cancel is sent and the fragments are removed before the local match is
                // finished.
                cancelMatch(MatchLiveFragment.this);
            }
        };
        if (GiftHelper.isActivityAlive(getActivity())) {
            IntentFilter filter = new IntentFilter("com.social.rtc_next_match");
            // High priority so this receiver gets the next-match broadcast ahead of lower-priority
            // receivers.
            filter.setPriority(1000);
            getActivity().registerReceiver(matchReceiver, filter);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The flash-chat dialog (FlashRemainView) hands on its continue button (continue_button).
        if (id == R.id.view_continue || id == R.id.continue_button) {
            startFlashChat("manual");
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration depends on the activity being alive, so unregistering can throw
        // IllegalArgumentException for a receiver that was never registered. Catching it keeps
        // onDestroy from crashing.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(matchReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setupBeautyPanel() {
        super.setupBeautyPanel();
        binding.continueButton.setTag("match_call");
    }

    @Override
    public void finishCall() {
        // After the base teardown, the card, the flash dialog and the countdown are closed in
        // turn, so none of them outlives the call.
        super.finishCall();
        if (matchCardDialog != null && matchCardDialog.isAdded()) {
            matchCardDialog.dismissAllowingStateLoss();
        }
        if (flashChatDialog != null) {
            Dialog dialog = flashChatDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
                flashChatDialog.dismiss();
            }
        }

        Disposable disposable = countdownDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // An evaluation is offered only after a connected call with an anchor, and only if one is
        // not already showing. Both branches then open the next match screen.
        if (isCallConnected && SessionManager.isAnchorJid(targetJid)) {
            MatchDismissListener listener = new MatchDismissListener(this);
            boolean evaluateShowing = false;
            if (evaluateDialog != null) {
                Dialog dialog = evaluateDialog.dialog;
                evaluateShowing = dialog != null && dialog.isShowing();
            }
            if (!evaluateShowing) {
                if (getActivity() != null && isAdded()) {
                    evaluateDialog = new EvaluateDialog(getActivity());
                    evaluateDialog.targetJid = targetJid;
                    evaluateDialog.videoType = conversationInfo.getModeKey();
                    evaluateDialog.dismissListener = listener;
                    evaluateDialog.show();
                }
            }
            showQuickChat(true);
        } else {
            showQuickChat(false);
        }

    }

    /**
     * Used by matchReceiver: sends the match cancel when a call exists, and then clears both
     * fragments from LiveActivity.
     */
    public static void cancelMatchFlow(MatchLiveFragment fragment) {
        if (fragment.call != null) {
            XMPPCallManager.shared().sendMatchCallCancel(fragment.call, fragment.call.getCallee());
        }
        if (fragment.getActivity() instanceof LiveActivity) {
            ((LiveActivity) fragment.getActivity()).removeTopFragment();
            ((LiveActivity) fragment.getActivity()).removeBottomFragment();
        }
    }

    public static void cancelMatch(MatchLiveFragment fragment) {
        fragment.finishMatch("cancel");
    }

    public static void finishMatchWithReason(MatchLiveFragment fragment, String reason) {
        fragment.finishMatch(reason);
    }

    /**
     * Minute timer for match calls: each tick may report the elapsed minutes to the view, and then
     * it always schedules the next tick.
     */
    public final class MatchPresenter extends MinuteTimerPresent {

        public MatchPresenter(Context context, ItemEventListener v) {
            super(context, v);
        }

        @Override
        public void scheduleNextCheck() {
            if (isActive) {
                // charge only outside of calling mode and when a match price is set
                Integer mode = MatchLiveFragment.this.conversationInfo.modeState.getValue();
                // For example, tick count 2 below the threshold, matchFilterPrice 5 and mode 2
                // gives onStatusChanged(2) and onTimeChanged(120000). Mode 3 or a null mode
                // reports nothing.
                boolean isIdleMode = mode != null && mode != 3;
                int minuteCount = getTickCount();
                boolean above = isAboveThreshold(minuteCount);
                if (!above) {
                    VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
                    boolean hasMatchPrice = mainInfo != null && mainInfo.matchFilterPrice > 0;
                    if (hasMatchPrice && isIdleMode) {
                        view.onStatusChanged(minuteCount);
                        view.onTimeChanged(TimeUnit.MINUTES.toMillis(minuteCount));
                    }
                }
            }
            // The next tick is scheduled even when the presenter is inactive, so the chain keeps
            // running and reporting can resume later.
            timerHandler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1));
        }
    }

    /**
     * A new dialog is built on every call. Its continue button reaches onClick through
     * continueListener. The shown price falls back to price when anchorAccount is missing.
     */
    public void showFlashChatDialog() {
        flashChatDialog = new FlashRemainView(getActivity());
        flashChatDialog.continueListener = this;
        if (anchorAccount != null) {
            flashChatDialog.setCoinText(anchorAccount.flashChatPrice);
        } else {
            flashChatDialog.setCoinText(price);
        }
        flashChatDialog.targetJid = targetJid;

        String avatar = GiftHelper.getCurrentAnchorAvatarUrl();
        // The avatar loads only when there is a URL and the view is an ImageView.
        if (!TextUtils.isEmpty(avatar) && flashChatDialog.binding.avatarView instanceof ImageView) {
            ImageHelper.load((ImageView) flashChatDialog.binding.avatarView, avatar);
        }
        flashChatDialog.show();
        // Recorded after show(), so the upgrade reports measure time from when the dialog
        // appeared.
        flashDialogShowTime = System.currentTimeMillis();
        EventTracker.reportEventWithParam("event_matching_flash_dialog_show", "target_jid", targetJid);

    }
}
