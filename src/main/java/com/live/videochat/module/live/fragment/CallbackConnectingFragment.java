/*
 * Connecting screen for a call-back. It logs a show event when arguments are read, and its accept
 * and reject hooks send a callback reply with the peer id and the resource name and report the
 * result.
 */
package com.live.videochat.module.live.fragment;

import com.live.videochat.module.api.ApiHelper;

import app.account.SessionManager;
import app.analytics3.EventTracker;

import java.util.Map;

public class CallbackConnectingFragment extends AbstractConnectingFragment {

    public String resourceName;

    @Override
    public final void readArguments() {
        super.readArguments();
        // These names replace the base class's empty defaults.
        cancelEvent = "call_back_cancel";
        timeoutEvent = "call_back_timeout";
        // Read from the "resource_name" argument and sent with every accept or reject reply.
        resourceName = getArguments().getString("resource_name");
        String anchorJid = this.contact;

        Map<String, String> params = EventTracker.newEventParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("anchor_jid", anchorJid);
        EventTracker.sendEvent("event_call_back_show", params);
    }

    @Override
    public final void onAnswerClick() {
        String anchorJid = this.contact;

        Map<String, String> params = EventTracker.newEventParams();
        params.put("anchor_jid", anchorJid);
        EventTracker.sendEvent("event_call_back_answer_click", params);
    }

    @Override
    public final void onAcceptCall() {
        // Accepting sends an empty reason; this runs from startCall before the gem check.
        ApiHelper.sendCallbackReply(contact, resourceName, true, "");
        EventTracker.reportCallBackResult(contact, true, "");
    }

    @Override
    public final void onRejectCall(String reason) {
        // The reason is the method string from rejectCall, for example "reject" from onDestroy.
        ApiHelper.sendCallbackReply(contact, resourceName, false, reason);
        EventTracker.reportCallBackResult(contact, false, reason);
    }

    @Override
    public final void markViewCreated() {
        super.markViewCreated();
    }
}
