/*
 * Maps a chat thread to an Observable that sends a cloud image into it. The mapped value is the
 * Observable itself, so the caller must subscribe to it. The three fields are fixed at
 * construction and reused for every thread.
 */
package app.message.rx;

import android.text.TextUtils;

import app.chat.message.ChatMessageSender;
import app.chat.message.ChatSessionManager;
import app.chat.message.MessageItemMapper;
import app.chat.message.MessageItemMapperB;

import co.weldania.core.dao.Thread;

import com.live.videochat.App;
import com.live.videochat.india.R;

import app.session.UserSession;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class CloudImageMessageSender implements Function {
    public final String caption;
    public final String imageUrl;
    public final String imageKey;

    public CloudImageMessageSender(String caption, String imageUrl, String imageKey) {
        this.caption = caption;
        this.imageUrl = imageUrl;
        this.imageKey = imageKey;
    }

    @Override
    public Object apply(Object value) throws Exception {
        Thread thread = (Thread)(value);
        Observable observable;
        // A null or empty caption takes the plain image send with fixed arguments false, 0 and
        // null; otherwise the caption and a localized description go to the gift-request send, and
        // each branch maps its result with its own mapper.
        if (TextUtils.isEmpty(caption)) {
            ChatMessageSender factory = ChatSessionManager.getInstance().getResourceFactory();
            observable = UserSession.threadHandler().sendMessageWithCloudImage(imageUrl, imageKey, thread, false, 0, null)
                    .map(new MessageItemMapper(factory));
        } else {
            ChatMessageSender factory = ChatSessionManager.getInstance().getResourceFactory();
            String description = App.instance.getString(R.string.gift_demand_desc);
            observable = UserSession.threadHandler().sendMessageWithCloudImageAskForGift(imageUrl, imageKey, thread, caption, null, description)
                    .map(new MessageItemMapperB(factory));
        }
        return observable;
    }
}
