/*
 * Drives an outgoing video call to one anchor picked from the list passed in the arguments. With
 * one anchor it opens a MatchConnectDialog at once. With several anchors it shows a
 * MatchingDialogFragment and sets multipleAnchors, which also decides whether call errors are
 * ignored and whether a ringtone plays. Recharge checks compare gems against the highest price in
 * the list. The call lifecycle callbacks dismiss or swap the two dialogs, and startCall places the
 * P2P video call through the XMPP call manager and reports it.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.chat.message2.ChatComponents;
import app.format.GiftHelper;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

public class AnchorMatchFragment extends VideoChatFragment {
    public MatchingDialogFragment matchDialog;
    public MatchConnectDialog connectDialog;
    /**
     * Highest videoChatPrice in anchorInfos, filled in onActivityCreated; for example, prices 20,
     * 60 and 40 give 60. It stays 0 when there are no arguments or no list.
     */
    public int maxVideoChatPrice = 0;
    public ArrayList<VCProto.AnchorInfo> anchorInfos;
    /**
     * True while the matching dialog cycles through several anchors. showConnectDialog resets it
     * to false, and onRechargeCheck sets it again when the match countdown restarts.
     */
    public boolean multipleAnchors;

    @Override
    public final void initTopFragment() {
        binding.textView3.setVisibility(View.GONE);
    }

    @Override
    public final void setTargetJid(String targetJid) {

    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // An empty list also takes the else branch below and still opens the matching dialog.
            anchorInfos = getArguments().getParcelableArrayList("EXTRA_ANCHOR_INFOS");
            if (anchorInfos != null) {
                for (VCProto.AnchorInfo anchorInfo : anchorInfos) {
                    maxVideoChatPrice = Math.max(maxVideoChatPrice, anchorInfo.videoChatPrice);
                }
                if (anchorInfos.size() == 1) {
                    // Type 2 makes the connect dialog check gems and then either request
                    // permissions or open recharge.
                    showConnectDialog(anchorInfos.get(0), 2);
                    return;
                } else {
                    multipleAnchors = true;
                    // The dialog is shown on the child fragment manager, so this only runs while
                    // the fragment is attached.
                    if (isAdded()) {
                        FragmentManager fm = getChildFragmentManager();
                        MatchingDialogFragment dialog = new MatchingDialogFragment();
                        Bundle args = new Bundle();
                        args.putParcelableArrayList("args", anchorInfos);
                        dialog.setArguments(args);
                        dialog.show(fm, MatchingDialogFragment.TAG);
                        matchDialog = dialog;
                    }
                }
            }
        }
    }

    @Override
    public final boolean shouldIgnoreError() {
        // Errors are suppressed only during the multi-anchor phase.
        return multipleAnchors;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chat components stay disabled for this fragment's whole life and are turned back on in
        // onDestroy.
        ChatComponents.getInstance().enabled = false;
    }

    @Override
    public final void onDestroy() {
        ChatComponents.getInstance().enabled = true;
        super.onDestroy();
    }

    @Override
    public final void onCallEstablishedUi() {
        // Both dialogs are dismissed and cleared, so later callbacks such as onCallFinished see
        // them as null.
        if (matchDialog != null) {
            matchDialog.dismiss();
            matchDialog = null;
        }
        if (connectDialog != null) {
            connectDialog.dismiss();
            connectDialog = null;
        }
        super.onCallEstablishedUi();
    }

    @Override
    public final void onCallFinished() {
        // When a call from the matching phase ends, the dialog's pending subscriptions and
        // animation are stopped. The anchor it was showing then moves to a type 1 connect dialog,
        // which cancels the call and finishes the activity after five seconds.
        if (matchDialog != null) {
            GiftHelper.playRingtone();
            MatchingDialogFragment dialog = matchDialog;
            CompositeDisposable disposables = dialog.subscriptions;
            if (disposables != null) {
                disposables.clear();
            }
            ValueAnimator animator = dialog.animator;
            if (animator != null) {
                animator.cancel();
                dialog.animator = null;
            }
            // showConnectDialog also clears multipleAnchors, so the single-anchor rules apply from
            // here on.
            showConnectDialog(matchDialog.currentAnchor, 1);
        }
        if (connectDialog != null) {
            if (connectDialog.binding != null) {
                connectDialog.binding.textView5.setText(R.string.connecting);
            }
        }
        // Runs whether or not a dialog is open, and uses the targetJid set by startCall.
        presenter.subscribeThread(targetJid);
    }

    @Override
    public final void onRechargeResult() {
        onRechargeCheck();
    }

    @Override
    public final void onRechargeCheck() {
        // Uses the highest price in the list, so with prices 20 and 60 a balance of 50 counts as
        // not enough.
        if (GiftHelper.hasEnoughGems(maxVideoChatPrice)) {
            if (connectDialog != null) {
                // Type 2 asks for permissions and marks the fragment to resume. Type 0 closes the
                // connect dialog and restarts the matching countdown if a matching dialog exists.
                // Type 1 does nothing here.
                switch (connectDialog.callType) {
                    case 2:
                        checkPermissions(() -> {
                            resumeFlag = true;
                        });
                        break;
                    case 0:
                        if (connectDialog != null) {
                            connectDialog.dismiss();
                            connectDialog = null;
                        }
                        if (matchDialog != null) {
                            multipleAnchors = true;
                            matchDialog.startCountdown();
                        }
                        break;
                }
            }
        } else {
            // Without enough gems, a connected call is ended.
            if (isCallConnected2) {
                finishCall();
            }
        }
    }

    public final void showConnectDialog(VCProto.AnchorInfo anchorInfo, int type) {
        // Clearing the flag first means errors are no longer ignored and startCall plays the
        // ringtone for this single anchor.
        multipleAnchors = false;
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            MatchConnectDialog dialog = new MatchConnectDialog();
            Bundle args = new Bundle();
            args.putParcelable("args", anchorInfo);
            args.putInt("type", type);
            dialog.setArguments(args);
            dialog.show(fm, MatchConnectDialog.TAG);
            connectDialog = dialog;
        }
    }

    @Override
    public final void setupBeautyPanel() {
        super.setupBeautyPanel();
        // resumeFlag is set only after the base panel setup has run.
        resumeFlag = true;
    }

    public final void startCall(String toSid) {
        // With no network, a short toast is shown and the call is finished before any call state
        // is set.
        if (!DeviceUtils.isNetworkAvailable(App.context)) {
            Toast.makeText(App.context, R.string.bad_internet_connection, Toast.LENGTH_SHORT).show();
            finishCall();
            return;
        }
        if (!multipleAnchors) {
            GiftHelper.playRingtone();
        }
        targetJid = toSid;
        prepareCall(toSid);

        presenter.chatJid = toSid;
        // Elapsed-realtime start for connect timing, while the Call object itself gets wall-clock
        // time.
        connectStartTime = SystemClock.elapsedRealtime();
        call = new Call(SessionManager.getCurrentJid(), toSid, Call.CallType.P2P, Call.CallStreams.VIDEO, getRoot(), "flash_video");
        call.setCallListener(this);
        call.setCallRole(Call.CallRole.P2P_CALLER);
        call.setCallStartTime(System.currentTimeMillis());
        XMPPCallManager.shared().sendP2pCall(call);

        // Reported as "Success" as soon as the call has been handed to the manager.
        EventTracker.reportP2pCall("Success", vipFlag.get(), call, null, getRoot(), sourceTag, call.getSourceType(), false);
    }
}
