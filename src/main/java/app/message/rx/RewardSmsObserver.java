/*
 * Observer that, once its source completes, starts a reward request for the number in phoneNumber
 * and then ignores the response and any error. Items and errors from the source lead to no action,
 * and subscribing does nothing. phoneNumber must be set before completion, since onComplete reads
 * it then.
 */
package app.message.rx;

import app.chat.message.model.BaseMessage;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RewardSmsObserver implements Observer {
    public String phoneNumber;

    @Override
    public void onComplete() {
        // The request starts only on completion, so a source that errors or never completes sends
        // nothing.
        Observable requestRewardSMSUser = ApiProvider.requestRewardSMSUser(this.phoneNumber);
        Consumer<VCProto.RewardSMSUserResponse> consumer = new Consumer<VCProto.RewardSMSUserResponse>() {
            @Override
            public void accept(VCProto.RewardSMSUserResponse rewardSMSUserResponse) throws Exception {
                int status = rewardSMSUserResponse.status;
            }
        };

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                error.getLocalizedMessage();
            }
        };
        ImageBindingAdapter.subscribeNextAndError(requestRewardSMSUser, consumer, errorConsumer);
    }

    @Override
    public void onError(Throwable error) {
        if (error != null) {
            String message = error.getLocalizedMessage();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        BaseMessage baseMessage = (BaseMessage) o;
    }

}
