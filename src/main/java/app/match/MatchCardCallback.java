/*
 * Handles the reply to a match card info request. A response with status 1 opens the call page
 * with the card data. Anything else cancels the call and restarts matching through
 * MatchFragment.skipToCall. Either way, the outcome and the time since the fragment's
 * matchStartTime are reported.
 */
package app.match;

import app.analytics3.EventTracker;
import app.format.GiftHelper;

import chat.model.WebIQResult;

import co.weldania.xmpp.webrtc.xmpp.Call;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class MatchCardCallback implements ApiCallback {

    public final MatchFragment fragment;
    public final WebIQResult request;
    public final Call call;
    public final String region;

    public MatchCardCallback(MatchFragment fragment, WebIQResult request, Call call, String region) {
        this.fragment = fragment;
        this.request = request;
        this.call = call;
        this.region = region;
    }

    @Override
    public void onFail(String reason) {
        // A failed request is treated like a rejected card: the match is skipped and reported as
        // unsuccessful with the failure reason.
        MatchFragment.skipToCall(fragment, call);
        EventTracker.reportMatchingSuccess(false, request.jid, GiftHelper.millisSince(fragment.matchStartTime), reason, null);
    }

    @Override
    public void onSuccess(Object response) {
        VCProto.AnchorCardInfoResponse data = (VCProto.AnchorCardInfoResponse) response;
        // A null body is reported as "no response". Any other status is reported as its number, so
        // status 0 becomes reason "0".
        if (data == null || data.status != 1) {
            String reason = "no response";
            if (data != null) {
                reason = String.valueOf(data.status);
            }
            MatchFragment.skipToCall(fragment, call);
            EventTracker.reportMatchingSuccess(false, request.jid, GiftHelper.millisSince(fragment.matchStartTime), reason, data);
        } else {
            //匹配卡片，压到下一个界面去。
            fragment.openCallPage(request, call, region, data);
            EventTracker.reportMatchingSuccess(true, request.jid, GiftHelper.millisSince(fragment.matchStartTime), "success", data);
        }
    }
}
