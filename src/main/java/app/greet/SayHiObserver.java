/*
 * Observes a say-hi send and reports its outcome to analytics. An error records a failed result.
 * Completion records success and then requests a reward for the conversation's anchor, passing the
 * anchor's jid, a count of 1 and the conversation's source. The reply and the error of that
 * request go to the two consumers below.
 */
package app.greet;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.analytics3.EventTracker;
import app.discovery.model.AnchorPayload;
import app.chat.message.model.BaseMessage;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class SayHiObserver implements Observer {
    /**
     * SayHiStarter assigns this right after construction and before subscribing; onComplete
     * dereferences it, so it must be set before the source completes.
     */
    public AnchorPayload conversation;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        BaseMessage message = (BaseMessage) value;
    }

    @Override
    public void onError(Throwable e) {
        if (e != null)
            e.getLocalizedMessage();
        EventTracker.trackEventWithPairs("event_user_say_hi_send", new String[][]{{"result", "failed"}});
    }

    @Override
    public void onComplete() {
        EventTracker.trackEventWithPairs("event_user_say_hi_send", new String[][]{{"result", "success"}});
        // The reward request starts only after the send has completed, never after an error.
        ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestRewardSMSUser(conversation.anchor.jid, 1, conversation.source), new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                int status = ((VCProto.RewardSMSUserResponse) value).status;
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                Throwable throwable = (Throwable) value;
                String msg = throwable.getLocalizedMessage();
            }
        });
    }
}
