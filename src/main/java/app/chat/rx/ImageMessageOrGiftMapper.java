/*
 * Maps a chat thread to a deferred task that sends a cloud-hosted image into it. With no gift
 * text, the image goes out as a plain image message. Otherwise it is sent as a gift request
 * carrying the gift text and a localized demand description. Each branch wraps its send call in a
 * CallableTask with its own message mapper, so a thread stream can flatMap into it.
 */
package app.chat.rx;

import android.text.TextUtils;

import com.live.videochat.App;

import app.chat.message2.ChatComponents;
import app.chat.message2.MessageMapperNine;
import app.chat.message2.MessageMapperOne;

import io.reactivex.functions.Function;

import reactive.ApiCall;
import operators.CallableTask;

import app.util3.ChatUtils;

public final class ImageMessageOrGiftMapper implements Function {
    public final String giftText;
    public final String imageUrl;
    public final String imageKey;

    public ImageMessageOrGiftMapper(String giftText, String imageUrl, String imageKey) {
        this.giftText = giftText;
        this.imageUrl = imageUrl;
        this.imageKey = imageKey;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) object;
        final CallableTask task;

        // A null or empty giftText selects the plain image path.
        if (TextUtils.isEmpty(giftText)) {
            ChatComponents.getInstance().getContactHelper();
            ApiCall call = ChatUtils.getImageMessageHandler().sendMessageWithCloudImage(
                    imageUrl,
                    imageKey,
                    thread, false, 0, null);
            task = new CallableTask<>(call, new MessageMapperNine());
        } else {
            ChatComponents.getInstance().getContactHelper();
            // The description comes from app string resources, so it follows the device locale.
            String demandDesc = App.instance.getString(com.live.videochat.india.R.string.gift_demand_desc);
            ApiCall call = ChatUtils.getImageMessageHandler().sendMessageWithCloudImageAskForGift(
                    imageUrl,
                    imageKey,
                    thread,
                    giftText,
                    null,
                    demandDesc);
            task = new CallableTask<>(call, new MessageMapperOne());
        }
        return task;
    }
}
