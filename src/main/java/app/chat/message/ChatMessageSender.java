/*
 * Sends chat messages through the session's chat core and turns each send result into the app's
 * BaseMessage wrapper. Every send method passes its arguments to one of the core's
 * sendMessageWith... calls, using the thread from a ConversationItem or ChatInfo. It then maps the
 * emitted result through a payload mapper, which takes the stored Message out and wraps it.
 * Payload and resend methods pass the stored message's entity ID where fresh sends pass null.
 * getOrCreateThread looks up the peer's user and asks the core for a thread with that one user.
 */
package app.chat.message;

import app.chat.message.model.BaseMessage;
import app.chat.message.model2.AutoReplyInfo;
import app.chat.message.model2.CategoryMessageItem;
import app.chat.message.model2.TimedMessage;
import app.chat.message.model2.VideoMessage;
import app.chat.message.model2.TranslatedMessage;
import chat.model.ConversationItem;
import app.live.call.callback.AppUtils;
import co.weldania.core.dao.DatabaseQueries;
import app.session.UserSession;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleFlatMap;

import co.weldania.core.dao.User;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.UIHelper;

import java.util.Collections;

public class ChatMessageSender {
    /**
     * The user is looked up in the local database first, and loadUserFromJid is tried only when
     * that lookup returns null. The thread is then requested with an empty name and a one-element
     * user list.
     */
    public io.reactivex.Single<co.weldania.core.dao.Thread> getOrCreateThread(final String peer) {
    // On the main thread the lookup is wrapped in a lazy Single and nothing touches storage until
    // someone subscribes. On other threads the lookup runs right away in the caller's thread.
    if(UIHelper.isOnMainThread()) {
        io.reactivex.Single userSingle = io.reactivex.Single.create((io.reactivex.SingleOnSubscribe<Object>) emitter -> {
            User user = DatabaseQueries.instance.getUser (peer);
            if(user == null)
                user = UserSession.getCore().loadUserFromJid(peer);

            // If both lookups return null, RxJava 2's Single emitter turns onSuccess(null) into a
            // NullPointerException error, so the returned Single fails instead of creating a
            // thread.
            emitter.onSuccess(user);
        });
        io.reactivex.functions.Function mapper = (io.reactivex.functions.Function<User, io.reactivex.SingleSource>) user -> UserSession.getChat()
                .createThread("", Collections.singletonList(user));
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // Building SingleFlatMap directly does the same as userSingle.flatMap(mapper).
        // subscribeOn(io) runs the create lambda, and so the lookup, on an io thread.
        return new SingleFlatMap<>(userSingle, mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    } else {
       User user = DatabaseQueries.instance.getUser (peer);
       if(user == null)
           user = UserSession.getCore().loadUserFromJid(peer);

       // Here the core's Single is returned as it is, with no scheduler change.
       return UserSession.getChat().createThread("", Collections.singletonList(user));
    }
}

/**
 * The translated message's own entity ID is sent with message type 0. Its translator goes along as
 * MessageFlags only when it is one; otherwise null is passed.
 */
public io.reactivex.Observable<BaseMessage> sendTextPayload(co.weldania.core.dao.Thread thread, TranslatedMessage message) {
    return UserSession.getChat().sendMessageWithText(message.text, thread, message.fetchMessage().getEntityID(), 0, message.translator instanceof moderation.MessageFlags ? (moderation.MessageFlags) message.translator : null).map(new PayloadMessageMapper(this));
}

public io.reactivex.Observable<BaseMessage> sendText(co.weldania.core.dao.Thread thread, String text) {
    // Plain text is sent as message type 0.
    return sendTextWithType(thread, text, 0);
}

public io.reactivex.Observable<BaseMessage> sendTextWithType(co.weldania.core.dao.Thread thread, String text, int messageType) {
    // With a null entity ID and null flags, the core gets a fresh text message of the given type.
    return UserSession.getChat().sendMessageWithText(text, thread, null, messageType, null).map(new PayloadMessageMapperB(this));
}

public io.reactivex.Observable<BaseMessage> sendDemandGift(co.weldania.core.dao.Thread thread, String demandText, int giftDemandNumber, String giftName, boolean isWomenGift) {
    // The core takes the arguments in a different order from this method's parameters: isWomenGift
    // first, then giftName, demandText and giftDemandNumber.
    return UserSession.getChat().sendMessageWithDemandGift(isWomenGift, giftName, demandText, giftDemandNumber, thread, null).map(new PayloadMessageMapperC(this));
}

public io.reactivex.Observable<BaseMessage> sendRecord(ConversationItem conversation, String recordUrl, long duration) {
    return UserSession.getChat().sendMessageWithRecord(recordUrl, duration, conversation.getThread(), null, null).map(new PayloadMessageMapperD(this));
}

public io.reactivex.Observable<BaseMessage> sendRecordPayload(ConversationItem conversation, TimedMessage message) {
    // audioPath and startTime take the slots that sendRecord fills with the URL and the duration,
    // and the stored entity ID is added.
    return UserSession.getChat().sendMessageWithRecord(message.audioPath, message.startTime, conversation.getThread(), null, message.fetchMessage().getEntityID()).map(new PayloadMessageMapperE(this));
}

public io.reactivex.Observable<BaseMessage> sendSticker(ConversationItem conversation, String packageId, String stickerId, String localPath, int messageType) {
    // The core's order is localPath, stickerId, packageId, the opposite of this method's
    // parameters.
    return UserSession.getChat().sendMessageWithSticker(localPath, stickerId, packageId, conversation.getThread(), null, messageType).map(new PayloadMessageMapperF(this));
}

public io.reactivex.Observable<BaseMessage> sendStickerPayload(ConversationItem conversation, CategoryMessageItem message) {
    // imageUrl, categoryId and categoryName fill the path, sticker ID and package slots, with the
    // stored entity ID and type 0.
    return UserSession.getChat().sendMessageWithSticker(message.imageUrl, message.categoryId, message.categoryName, conversation.getThread(), message.fetchMessage().getEntityID(), 0).map(new SendResultMapper(this));
}

public io.reactivex.Observable<BaseMessage> sendGift(ConversationItem conversation, VCProto.VPBProp gift, boolean isCallVideo, long receiverUid, String sayHi, String actionText) {
    return sendGiftWithType(conversation, gift, isCallVideo, receiverUid, sayHi, actionText, 0);
}

public io.reactivex.Observable<BaseMessage> sendGiftWithType(ConversationItem conversation, VCProto.VPBProp gift, boolean isCallVideo, long receiverUid, String sayHi, String actionText, int messageType) {
    // The send counts as free when isValueOne accepts gift.obtainMethod. gemsPrice is passed
    // either way.
    boolean isFreeSend = AppUtils.isValueOne(gift.obtainMethod);
    return UserSession.getChat().sendMessageWithGift(receiverUid, isCallVideo, isFreeSend, gift.id, gift.gemsPrice, conversation.getThread(), null, sayHi, actionText, messageType).map(new PayloadMessageMapper(this));
}

public io.reactivex.Observable<BaseMessage> sendVideo(ConversationItem conversation, VideoMessage video) {
    // Reuses the video message's entity ID; its lock (paid) flag and price go with it.
    return UserSession.getChat().sendMessageWithVideo(video.url, video.thumbUrl, conversation.getThread(), null, video.locked, video.gemsPrice, video.fetchMessage().getEntityID()).map(new PayloadMessageMapperB(this));
}

// ---- the chat screen's sends (MessageChatFragment), on its ChatInfo's thread ----

/** A recorded voice clip (path) of the given length (recorder code). */
public io.reactivex.Observable<BaseMessage> sendVoice(app.chat.info.model.ChatInfo info, String path, int length) {
    // The int length is widened to the core's duration argument.
    return UserSession.getChat().sendMessageWithRecord(path, length, info.getThread(), null, null).map(new PayloadMessageMapperD(this));
}

/** Sends a voice message again under its stored entity id. */
public io.reactivex.Observable<BaseMessage> resendVoice(app.chat.info.model.ChatInfo info, app.chat.message.model2.VoiceMessage voice) {
    // TextUtils.isEmpty is true for both null and "". So a voice with audioPath "" or null is
    // resent from audioUrl, and any non-empty local path wins.
    String location = android.text.TextUtils.isEmpty(voice.audioPath) ? voice.audioUrl : voice.audioPath;
    return UserSession.getChat().sendMessageWithRecord(location, voice.duration, info.getThread(), null, voice.fetchMessage().getEntityID()).map(new PayloadMessageMapperE(this));
}

/** Sends a video message again under its stored entity id (lock flag and price kept). */
public io.reactivex.Observable<BaseMessage> resendVideo(app.chat.info.model.ChatInfo info, VideoMessage video) {
    return UserSession.getChat().sendMessageWithVideo(video.url, video.thumbUrl, info.getThread(), null, video.locked, video.gemsPrice, video.fetchMessage().getEntityID()).map(new PayloadMessageMapperB(this));
}

/** Sends a sticker message again under its stored entity id. */
public io.reactivex.Observable<BaseMessage> resendSticker(app.chat.info.model.ChatInfo info, app.chat.message.model2.StickerMessage sticker) {
    // stickerUrl, resId and text fill the path, sticker ID and package slots, with type 0.
    return UserSession.getChat().sendMessageWithSticker(sticker.stickerUrl, sticker.resId, sticker.text, info.getThread(), sticker.fetchMessage().getEntityID(), 0).map(new SendResultMapper(this));
}

public io.reactivex.Observable<BaseMessage> sendSticker(app.chat.info.model.ChatInfo info, String packageId, String stickerId, String localPath, int messageType) {
    return UserSession.getChat().sendMessageWithSticker(localPath, stickerId, packageId, info.getThread(), null, messageType).map(new PayloadMessageMapperF(this));
}

/** A gift from the chat screen's gift panel: free when the panel says so, at the given price. */
public io.reactivex.Observable<BaseMessage> sendGift(app.chat.info.model.ChatInfo info, VCProto.VPBProp gift, boolean free, int price, String sayHi, String actionText) {
    // Unlike the ConversationItem overload, the receiver UID is 0L, isCallVideo is false, and the
    // price comes from the caller rather than gift.gemsPrice.
    return UserSession.getChat().sendMessageWithGift(0L, false, free, gift.id, price, info.getThread(), null, sayHi, actionText, 0).map(new PayloadMessageMapper(this));
}
}
