/*
 * Adapts ConnectingFragment2 for answering a callback request. It tags cancellations and timeouts
 * with callback-specific reasons, logs when the screen shows and when answer is clicked, and sends
 * the reply outcome to the server and to analytics.
 */
package app.call.connect;

import com.live.videochat.module.api.ApiHelper;
import app.analytics3.EventTracker;
import app.account.SessionManager;

import java.util.Map;

public class CallbackAnswerFragment extends ConnectingFragment2 {
    public String resourceName;

    @Override
    public void readArguments() {
        super.readArguments();
        this.errorReason = "call_back_cancel";
        this.errorDetail = "call_back_timeout";
        // getArguments() must not be null here, or this line throws NullPointerException.
        this.resourceName = getArguments().getString("resource_name");
        String contact = this.contactId;
        Map<String, String> params = EventTracker.newEventParams();
        String userJid = SessionManager.getCurrentJid();
        params.put("user_jid", userJid);
        params.put("anchor_jid", contact);
        EventTracker.logEvent("event_call_back_show", params);
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
    }

    @Override
    public void onCallCancelled() {
        String contact = this.contactId;
        Map<String, String> params = EventTracker.newEventParams();
        params.put("anchor_jid", contact);
        EventTracker.logEvent("event_call_back_answer_click", params);
    }

    @Override
    public void onCallReset() {
        // Sends a positive reply with an empty reason, and mirrors it to analytics.
        ApiHelper.sendCallbackReply(this.contactId, this.resourceName, true, "");
        EventTracker.logCallBackResult(this.contactId, true, "");
    }

    @Override
    public void onCallIdSet(String reason) {
        // Sends a negative reply that carries the given reason. It is the counterpart of
        // onCallReset, with the same analytics call.
        ApiHelper.sendCallbackReply(this.contactId, this.resourceName, false, reason);
        EventTracker.logCallBackResult(this.contactId, false, reason);
    }
}
