/*
 * Given a user ID, gets or creates the chat thread with that user and sends an image or
 * gift-request message into it on the io scheduler, observing on the main thread. apply returns
 * the user ID right after subscribing, without waiting for the send.
 */
package app.chat.rx;

import app.chat.message2.ChatComponents;

import io.reactivex.functions.Function;

import mainthread.MainThreadSchedulers;

import schedulers.SchedulerHolder;

public final class ShareImageMessageChain implements Function {
    public final String messageText;
    public final String imageUrl;
    public final String imageKey;

    public ShareImageMessageChain(String messageText, String imageUrl, String imageKey) {
        this.messageText = messageText;
        this.imageUrl = imageUrl;
        this.imageKey = imageKey;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String userId = (String) object;
        String messageText = this.messageText;
        String imageUrl = this.imageUrl;
        String imageKey = this.imageKey;
        // Successful results go to a ShareTextMessageChain consumer, and errors go to
        // LoggingEmptyFilter's consumer side.
        ChatComponents.getInstance().getContactHelper().getOrCreateThread(userId).flatMap(new ImageMessageOrGiftMapper(messageText, imageUrl, imageKey)).subscribeOn(SchedulerHolder.io).observeOn(MainThreadSchedulers.mainThread()).subscribe(new ShareTextMessageChain(userId), new LoggingEmptyFilter());
        return userId;
    }
}
