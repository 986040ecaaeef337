/*
 * Observer for sending a say-hi message. On completion it logs a success event and then requests
 * an SMS reward for the anchor held in request, while an error logs a failure event.
 */
package app.greeting;

import com.live.videochat.module.api.ApiProvider;

import request.RequestHelper;
import app.chat.model.ChatMessage;

import io.reactivex.disposables.Disposable;

import app.viewmodel.AnchorTag;

import app.analytics3.EventTracker;

import io.reactivex.Observer;

public final class SayHiObserver implements Observer {

    public AnchorTag request;

    @Override
    public final void onComplete() {
        EventTracker.reportEventWithPairs("event_user_say_hi_send", new String[][] {
                { "result", "success" }
        });

        // request must be set before completion, because its item jid and title build the reward
        // request.
        AnchorTag snap = request;
        RequestHelper.execute(ApiProvider.requestRewardSMSUser(snap.item.jid, 1, snap.title),
                new RewardSuccessConsumer(), new RewardErrorConsumer());
    }

    @Override
    public final void onSubscribe(Disposable d) {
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
