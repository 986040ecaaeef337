package app.greeting;

import com.live.videochat.module.api.ApiProvider;

import app.network.RequestHelper;

import app.chat.model.ChatMessage;

import o0OOO0Oo.OooO0o_2;

import app.viewmodel.AnchorTag;

import app.analytics3.EventTracker;

import o0OOO0O0.oo000o_2;

/**
 * Reports whether the say-hi send succeeded. On completion it also requests the reward SMS for the
 * user in request.
 */
public final class SayHiObserver implements oo000o_2 {

    public AnchorTag request;

    @Override
    public final void onComplete() {
        EventTracker.reportEventWithPairs("event_user_say_hi_send", new String[][] {
                { "result", "success" }
        });

        // request must be set before completion, because its item.userId and title are read here.
        AnchorTag snap = request;
        RequestHelper.execute(ApiProvider.requestRewardSMSUser(snap.item.userId, 1, snap.title),
                new RewardSuccessConsumer(), new RewardErrorConsumer());
    }

    @Override
    public final void onSubscribe(OooO0o_2 d) {
    }

    @Override
    public final void onError(Throwable e) {
        if (e != null) {
            e.getLocalizedMessage();
        }

        EventTracker.reportEventWithPairs("event_user_say_hi_send", new String[][] {
                { "result", "failed" }
        });
    }

    @Override
    public final void onNext(Object value) {
        ChatMessage msg = (ChatMessage) value;
    }
}
