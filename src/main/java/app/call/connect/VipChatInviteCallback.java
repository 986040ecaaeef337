/*
 * Handles the result of a VIP chat check. On success, and only if handleMessage returns false, it
 * sends a VIP chat request for the call over XMPP, marks the fragment as requester and logs the
 * event.
 */
package app.call.connect;

import app.analytics3.EventTracker;
import com.live.videochat.utility.ResultCallback;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

/// VIP会员聊天邀请的回调
    public class VipChatInviteCallback implements ResultCallback {
        public final AbstractLiveCallFragment target;

        public VipChatInviteCallback(AbstractLiveCallFragment target) {
            this.target = target;
        }

        @Override
        public void onResult(Object result) {
            Boolean success = (Boolean) result;
            if (success) {
                // handleMessage receives minCount plus maxCount and the insufficient key; a true
                // return stops the request.
                if (!target.handleMessage(target.presenter.minCount + target.presenter.maxCount, "vip_chat_insufficient")) {
                    XMPPCallManager callManager = XMPPCallManager.shared();
                    String remoteJid = this.target.getCallSid();
                    callManager.requestVipChat(remoteJid);
                    this.target.isRequester = true;
                    EventTracker.logTargetSource("event_vip_chat_invite_request", this.target.peerJid, this.target.source);
                }
            }
        }

}
