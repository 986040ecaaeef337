package app.greet;

import OooOO0.OooO0O0.OooOo0_2;
import OooOO0.OooO0O0.OooOooO.OooO0O0;
import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import app.analytics.events.EventTracker;
import app.discovery.model.AnchorPayload;
import app.chat.message.model.BaseMessage;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/**
 * Reports the outcome of a say-hi send to analytics and, once the send completes, requests a
 * reward for the greeted user.
 */
public class SayHiObserver implements OooOo0_2 {
    public AnchorPayload conversation;

    @Override
    public void onSubscribe(OooO0O0 d) {
    }

    @Override
    public void onNext(Object value) {
        BaseMessage message = (BaseMessage) value;
    }

    @Override
    public void onError(Throwable e) {
        if (e != null)
            e.getLocalizedMessage();
        // A failure is tracked whether or not e is null.
        EventTracker.trackEventWithPairs("event_user_say_hi_send", new String[][]{{"result", "failed"}});
    }

    @Override
    public void onComplete() {
        EventTracker.trackEventWithPairs("event_user_say_hi_send", new String[][]{{"result", "success"}});
        // This runs only on completion. conversation must be set before subscribing, or reading
        // conversation.user throws.
        ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestRewardSMSUser(conversation.user.id, 1, conversation.source), new OooO0o_2() {
            @Override
            public void accept(Object value) throws Exception {
                int status = ((VCProto.RewardSMSUserResponse) value).status;
            }
        }, new OooO0o_2() {
            @Override
            public void accept(Object value) throws Exception {
                Throwable throwable = (Throwable) value;
                String msg = throwable.getLocalizedMessage();
            }
        });
    }
}
