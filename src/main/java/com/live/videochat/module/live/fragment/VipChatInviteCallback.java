/*
 * Acts only when the result is true. It calls owner.onCustomEvent with the presenter's interval
 * plus bonus interval seconds and the "vip_chat_insufficient" reason. Only if that returns false
 * does it request a VIP chat for the current call sid, mark the owner as requester, and report the
 * invite with the contact id and source.
 */
package com.live.videochat.module.live.fragment;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import app.analytics3.EventTracker;

import com.live.videochat.utility.ResultCallback;

public final class VipChatInviteCallback implements ResultCallback {
    
    public final LiveCallFragment owner;

    public VipChatInviteCallback(LiveCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        if (((Boolean) result).booleanValue()) {
            // Example: an interval of 60 plus a bonus of 30 passes 90 seconds. A true return from
            // onCustomEvent stops the request entirely.
            if (!owner.onCustomEvent(
                    owner.presenter.intervalSeconds +
                            owner.presenter.bonusIntervalSeconds, "vip_chat_insufficient")) {
                XMPPCallManager.shared().requestVipChat(owner.getCallSid());
                // Set only after the request is sent, so a blocked or declined invite leaves
                // isRequester unchanged.
                owner.isRequester = true;
                EventTracker.reportTargetEvent("event_vip_chat_invite_request",
                        owner.contactId, owner.source);
            }
        }
    }
}
