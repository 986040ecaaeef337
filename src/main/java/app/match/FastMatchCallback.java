/*
 * Handles the anchor card request made once a match is found. A response with status 1 opens the
 * call page through the fragment, while a failure, a null response or any other status falls back
 * to MatchFragment.skipToCall. Every outcome is reported with the time elapsed since
 * fragment.matchStartTime.
 */
package app.match;

import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;

import chat.model.WebIQResult;

import co.weldania.xmpp.webrtc.xmpp.Call;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class FastMatchCallback implements ApiCallback {
    public final WebIQResult session;
    public final Call call;
    public final String targetJid;
    public final MatchFragment fragment;

    public FastMatchCallback(MatchFragment fragment, WebIQResult session, Call call, String targetJid) {
        this.fragment = fragment;
        this.session = session;
        this.call = call;
        this.targetJid = targetJid;
    }

    @Override
    public void onFail(String errMsg) {
        MatchFragment.skipToCall(fragment, call);
        EventTracker.reportMatchingSuccess(false, session.jid,
                AppUtils.getTimeSinceMillis(fragment.matchStartTime), errMsg, null);
    }

    @Override
    public void onSuccess(Object data) {
        VCProto.AnchorCardInfoResponse response = (VCProto.AnchorCardInfoResponse) data;
        // Only status 1 counts as success, and the null check comes first so status is never read
        // from a null response.
        if (response != null && response.status == 1) {
            fragment.openCallPage(session, call, targetJid, response);
            EventTracker.reportMatchingSuccess(true, session.jid,
                    AppUtils.getTimeSinceMillis(fragment.matchStartTime), "success", response);
        } else {
            // The reported reason is the numeric status as text when a response exists, and this
            // fixed text otherwise.
            String status = "no response";
            if (response != null) {
                status = String.valueOf(response.status);
            }
            MatchFragment.skipToCall(fragment, call);
            EventTracker.reportMatchingSuccess(false, session.jid,
                    AppUtils.getTimeSinceMillis(fragment.matchStartTime), status, response);
        }
    }
}
