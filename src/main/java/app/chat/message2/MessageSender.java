/*
 * Finds or creates a chat thread for a user and builds a send call for each message kind. Each
 * send method passes its content to the matching thread-level send call, wraps that in a task with
 * a mapper turning the returned draft into a chat view model, and returns it as an ApiCall.
 */
package app.chat.message2;

import co.weldania.core.dao.User;

import com.live.videochat.module.api.ChatApiMapper;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.UIHelper;

import java.util.Collections;

import app.callbacks.MultiCallback;

import app.chat.model.ChatMessage;
import chat.message.KeyValueMessage;
import chat.message.LanguageMessage;
import chat.message.MuteMessage;
import chat.message.TimedMessage;
import chat.model2.ChatThreadItem;

import app.chat.data.ChatQueries;

import app.util3.ChatUtils;

import reactive.ApiCall;
import io.reactivex.Single;

import operators.CallableTask;

import operators.SourceMapper;

import schedulers.SchedulerHolder;
public final class MessageSender {
    public final Single<co.weldania.core.dao.Thread> getOrCreateThread(String entityId) {
        // When called on the main thread the work is deferred and subscribed on the IO scheduler;
        // otherwise the user is looked up at once on the calling thread.
        if (UIHelper.isOnMainThread()) {
            // off the main thread the thread is created through the API
            // The mapper answers the thread's own Single (createThread), so it is flattened.
            return ((Single<co.weldania.core.dao.Thread>) Single.create(new MultiCallback(entityId, 14))
                    .flatMap(ChatApiMapper.CREATE_THREAD_MAPPER))
                    .subscribeOn(SchedulerHolder.IO);
        }
        User threadUser = ChatQueries.fetchUserByEntityId(entityId);

        // The local user query comes first; the core load by the same id is only the fallback when
        // that query finds nothing.
        if (threadUser == null) {
            threadUser = ChatUtils.getCore().loadUserFromJid(entityId);
        }

        // The thread is created with an empty name and that one user as its only member.
        return ChatUtils.getThread().createThread("", Collections.singletonList(threadUser));
    }

    public final ApiCall<ChatMessage> sendTextMessage(co.weldania.core.dao.Thread thread, LanguageMessage languageMessage) {
        // Sends the text with the original message's entity id, type 0 and the message's
        // translator.
        return ApiCall.create(new CallableTask<>(ChatUtils.getThread().sendMessageWithText(languageMessage.getText(), thread, languageMessage.getMessage().getEntityID(), 0, languageMessage.translator), new TextSendMapper()));
    }

    public final ApiCall<ChatMessage> sendTextById(co.weldania.core.dao.Thread thread, String entityId, int type) {
        // Here the given entity id goes in the text position, with no message id or translator and
        // the caller's type.
        return ApiCall.create(new CallableTask<>(ChatUtils.getThread().sendMessageWithText(entityId, thread, null, type, null), new TextByIdSendMapper()));
    }

    public final ApiCall<ChatMessage> sendStickerMessage(ChatThreadItem item, KeyValueMessage stickerMessage) {
        return ApiCall.create(new CallableTask<>(ChatUtils.getThread().sendMessageWithSticker(stickerMessage.value, stickerMessage.key, stickerMessage.extraValue, item.getThread(), stickerMessage.getMessage().getEntityID(), 0), new StickerSendMapper()));
    }

    public final ApiCall<ChatMessage> sendStickerUrlMessage(ChatThreadItem item, String entityId, String imageUrl, String videoUrl, int key) {
        // The video URL, image URL and entity id take the value, key and extra-value positions of
        // the keyed sticker send.
        return ApiCall.create(new CallableTask<>(ChatUtils.getThread().sendMessageWithSticker(videoUrl, imageUrl, entityId, item.getThread(), null, key), new StickerUrlSendMapper()));
    }

    public final ApiCall<ChatMessage> sendVideoMessage(ChatThreadItem item, MuteMessage videoMessage) {
        return ApiCall.create(new CallableTask<>(ChatUtils.getThread().sendMessageWithVideo(videoMessage.thumbnailUrl, videoMessage.videoUrl, item.getThread(), null, videoMessage.muted, videoMessage.level, videoMessage.getMessage().getEntityID()), new VideoSendMapper()));
    }

    public final ApiCall<ChatMessage> sendRecordMessage(ChatThreadItem item, TimedMessage recordMessage) {
        return ApiCall.create(new CallableTask<>(ChatUtils.getThread().sendMessageWithRecord(recordMessage.resourcesPath, recordMessage.timestamp, item.getThread(), null, recordMessage.getMessage().getEntityID()), new RecordSendMapper()));
    }

    public final ApiCall<ChatMessage> sendRecordFile(ChatThreadItem item, String path, long duration) {
        // Sends a file path and duration directly, with null for both trailing arguments, unlike
        // the record-message variant.
        return ApiCall.create(new CallableTask<>(ChatUtils.getThread().sendMessageWithRecord(path, duration, item.getThread(), null, null), new RecordMessageSendMapper()));
    }

    public final ApiCall<ChatMessage> sendDemandGiftMessage(co.weldania.core.dao.Thread thread, String giftId, int gemsPrice, String demandText, boolean isPrivate) {
        return ApiCall.create(new CallableTask<>(ChatUtils.getThread().sendMessageWithDemandGift(isPrivate, demandText, giftId, gemsPrice, thread, null), new DemandGiftSendMapper()));
    }

    public final ApiCall<ChatMessage> sendGiftMessage(ChatThreadItem item, VCProto.VPBProp prop, boolean showDiamondConfirm, long giftMessageType, String metadata, String threadid, int reorder) {
        // The prop's obtain method becomes a flag that is true only when it equals 1.
        return ApiCall.create(new CallableTask<>(ChatUtils.getThread().sendMessageWithGift(giftMessageType, showDiamondConfirm, prop.obtainMethod == 1, prop.id, prop.gemsPrice, item.getThread(), null, metadata, threadid, reorder), new GiftSendMapper()));
    }
}
