/*
 * Observer for a send call. Subscription, emitted messages and errors are only read, and
 * completion triggers the reward SMS user request for userId through RequestHelper.
 */
package app.chat.rx;

import com.live.videochat.module.api.ApiProvider;

import app.chat.model.ChatMessage;

import io.reactivex.disposables.Disposable;
import reactive.FileEmitter;
public final class RewardSmsSubscriber implements FileEmitter {
    /**
     * Must be set before the call completes, since onComplete sends it as the request's user ID.
     */
    public String userId;

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(Object o) {
        ChatMessage message=(ChatMessage)o;
    }

    @Override
    public final void onError(Throwable e) {
        if (e != null) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public final void onComplete() {
        request.RequestHelper.execute(ApiProvider.requestRewardSMSUser(userId), new RewardSmsResponseConsumer(), new RewardSmsErrorConsumer());
    }
}
