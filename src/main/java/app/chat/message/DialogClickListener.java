/*
 * Routes one shared View.OnClickListener to several screens: the int type picks a branch, and that
 * branch casts target to the class it expects and acts on it. Types 0 to 8 each name a specific
 * class, and any other value is treated as a web page retry. Each type has to be paired with a
 * matching target, because a mismatch only fails the cast when the view is clicked. The branches
 * close a dialog or activity, start or end a call, show a coin dialog, reload a page, and log
 * analytics through EventTracker.
 */
package app.chat.message;

import app.chat.ui.handlers.MessageChatFragment;

import android.view.View;

import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.dialog.PrizeActivity;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.greet.anchor.TextGreetDialog;
import com.live.videochat.module.greet.anchor.PhotoGreetDialog;
import com.live.videochat.module.live.VideoPhotoActivity;
import com.live.videochat.module.live.fragment.HuntingFragment;
import com.live.videochat.module.live.fragment.AbstractConnectingFragment;
import com.live.videochat.module.live.fragment.MatchLiveFragment;
import com.live.videochat.module.live.fragment.BaseCallFragment;
import com.live.videochat.module.live.fragment.LiveCallFragment2;

import java.util.Map;

import app.recommend.RecommendDialog;

import builder.MessageBuilder;
import app.chat.message.util.CommonUtils;

import web.fragment.WebPageFragment;

import app.analytics3.EventTracker;

import app.account.SessionManager;

/**
 * Click handler shared by several screens; the type selects which action runs on the target.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 pick a specific branch; every other value reaches the web-page branch.
     */
    public final int type;
    /**
     * Held as Object and cast only on click, so nothing checks it against type at construction.
     */
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Starts a video call using the fragment's own sourceType.
                AbsMessageFragment fragment = (MessageChatFragment) target;
                fragment.startVideoCall(fragment.sourceType);
                break;
            }
            case 1: {
                PrizeActivity activity = (PrizeActivity) target;
                // Finishes the activity first, then stops its billing helper's animation.
                activity.finish();
                activity.billingHelper.stopAnimation();
                break;
            }
            case 2: {
                MatchCardDialog dialog = (MatchCardDialog) target;
                // The target jid is read from the dialog before it is dismissed and is logged with
                // the skip event.
                String targetJid = dialog.targetJid;
                Map<String, String> params = EventTracker.createParams();
                params.put("target_jid", targetJid);
                EventTracker.logEvent("event_matching_success_skip", params);
                // closeReason is set before the dismiss, so it already holds "skip" when the
                // dialog closes.
                dialog.closeReason = "skip";
                dialog.dismissAllowingStateLoss();
                MatchCardDialog.Listener callback = dialog.listener;
                if (callback != null) {
                    // The listener is set by MatchLiveFragment, which shows the card in its child
                    // fragment manager; any other parent would fail this cast.
                    MatchLiveFragment.cancelMatchFlow((MatchLiveFragment) dialog.getParentFragment());
                }
                break;
            }
            // Types 3 to 6 only close their target.
            case 3:
                ((PhotoGreetDialog) target).dismissAllowingStateLoss();
                break;
            case 4:
                ((TextGreetDialog) target).dismissAllowingStateLoss();
                break;
            case 5:
                ((RecommendDialog) target).dismissAllowingStateLoss();
                break;
            case 6:
                ((VideoPhotoActivity) target).finish();
                break;
            case 7: {
                AbstractConnectingFragment connectingFragment = (AbstractConnectingFragment) target;
                // The pending timeout is removed first, so it cannot fire after the user has
                // already cancelled or rejected.
                connectingFragment.handler.removeCallbacks(connectingFragment.timeoutRunnable);
                // A visible answer animation means the user is rejecting an incoming call.
                // Otherwise the user is cancelling their own outgoing call.
                if (connectingFragment.binding.lottieView.getVisibility() == View.VISIBLE) {
                    LiveCallFragment2 callFragment = connectingFragment.callFragment;
                    if (callFragment != null) {
                        // The error reason is stored before rejectCall runs.
                        callFragment.eventParams.put("error_reason", connectingFragment.cancelEvent);
                    }
                    connectingFragment.rejectCall("reject", 5);
                } else {
                    BaseCallFragment callFragment = connectingFragment.callFragment;
                    if (callFragment != null) {
                        // Milliseconds since connectStartTime; a start 2500 ms earlier logs
                        // "2500".
                        long connectTime = System.currentTimeMillis() - callFragment.connectStartTime;
                        String targetJid = callFragment.targetJid;
                        String source = callFragment.source;
                        String price = MessageBuilder.concat(new StringBuilder(), callFragment.callPrice, "coin");
                        boolean coinsEnough = CommonUtils.isCoinsEnough(callFragment.callPrice);
                        String root = callFragment.getRoot();
                        String callSid = callFragment.getCallSid();
                        Map<String, String> params = EventTracker.createParams();
                        params.put("jid", SessionManager.getCurrentJid());
                        params.put("target_jid", targetJid);
                        params.put("price", price);
                        params.put("connect_time", String.valueOf(connectTime));
                        params.put("coins_enough", String.valueOf(coinsEnough));
                        params.put("source", source);
                        params.put("root", root);
                        params.put("call_sid", callSid);
                        // The cancel event is logged with the call's price, whether coins cover
                        // it, the elapsed connect time and the call identifiers, before the call
                        // is cancelled.
                        EventTracker.logEvent("event_video_chat_connect_click_cancel", params);
                        // Cancels with reason "click", then stores the fragment's cancelEvent as
                        // error_reason.
                        callFragment.cancelOrRejectCall("click");
                        connectingFragment.callFragment.eventParams.put("error_reason", connectingFragment.cancelEvent);
                    }
                }
                break;
            }
            case 8: {
                HuntingFragment.FogClearListener timer = (HuntingFragment.FogClearListener) target;
                // The coin dialog is shown only when the activity is alive and the fragment has a
                // fragment manager; otherwise a failed fog-clear result is reported.
                if (CommonUtils.isActivityAlive(timer.fragment.getActivity()) && timer.fragment.getFragmentManager() != null) {
                    HuntingFragment huntingFragment = timer.fragment;
                    huntingFragment.coinDialog.show(huntingFragment.getFragmentManager(), "TopupFragment");
                } else {
                    EventTracker.reportFogClearResult("failed", "activity finish", timer.fragment.contactId, 0);
                }
                // The click event is logged in both cases.
                EventTracker.reportEventWithParam("event_hunting_call_fog_clear_click", "anchorJid", timer.fragment.contactId);
                break;
            }
            default: {
                WebPageFragment webFragment = (WebPageFragment) target;
                // A retry is skipped while a refresh is already running; otherwise the empty view
                // is hidden and the page reloads.
                if (!webFragment.binding.swipeRefresh.isRefreshing()) {
                    webFragment.binding.emptyView.setVisibility(View.GONE);
                    webFragment.loadWebUrl();
                }
                break;
            }
        }
    }
}
