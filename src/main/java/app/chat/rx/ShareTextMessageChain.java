/*
 * As a Function, takes a user ID, gets or creates that user's thread, and sends messageText into
 * it through ThreadMessageSendMapper on the io scheduler. Each emitted ApiCall is passed on the
 * main thread to RewardSmsSubscribeConsumer so the reward SMS request follows, and errors go to
 * ErrorLogger. The user ID is returned without waiting. As a consumer, it subscribes a
 * RewardSmsSubscriber to a received ApiCall.
 */
package app.chat.rx;

import app.chat.message2.ChatComponents;

import io.reactivex.functions.Function;
import functions.ResultConsumer;

import mainthread.MainThreadSchedulers;

import reactive.ApiCall;
import schedulers.SchedulerHolder;

public final class ShareTextMessageChain implements ResultConsumer, Function {
    public final String messageText;

    public ShareTextMessageChain(String messageText) {
        this.messageText = messageText;
    }

    @Override
    public void accept(Object object) throws Exception {
        ApiCall apiCall = (ApiCall) object;
        RewardSmsSubscriber rewardSmsSubscriber = new RewardSmsSubscriber();
        rewardSmsSubscriber.userId = messageText;
        apiCall.subscribe(rewardSmsSubscriber);
    }

    @Override
    public Object apply(Object object) throws Exception {
        String userId = (String) object;
        String messageText = this.messageText;
        ChatComponents.getInstance().getContactHelper().getOrCreateThread(userId).flatMap(new ThreadMessageSendMapper(messageText)).subscribeOn(SchedulerHolder.io).observeOn(MainThreadSchedulers.mainThread()).subscribe(new RewardSmsSubscribeConsumer(userId), new ErrorLogger());
        return userId;
    }
}
