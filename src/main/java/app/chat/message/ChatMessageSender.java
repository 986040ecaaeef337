package app.chat.message;

import app.chat.message.model.BaseMessage;
import app.chat.message.model2.AutoReplyInfo;
import app.chat.message.model2.CategoryMessageItem;
import app.chat.message.model2.TimedMessage;
import app.chat.message.model2.TranslatedMessage;
import chat.model.ConversationItem;
import app.live.call.callback.AppUtils;
import chat.service.DatabaseQueries;
import session.manager.UserSession;

import OooOO0.OooO0O0.Oooo00O.OooO0O0.OooO0O0;
import OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o.OooO0o0_2;

import co.weldania.core.dao.User;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.UIHelper;

import java.util.Collections;

/**
 * Each send method forwards to the chat core and maps the payload it returns into a BaseMessage.
 */
public class ChatMessageSender {
    public OooOO0.OooO0O0.OooOo0o<co.weldania.core.dao.Thread> getOrCreateThread(final String peer) {
    // On the main thread, the user lookup and thread creation are deferred until the result is
    // subscribed to. On any other thread, both run right away on the caller.
    if(UIHelper.isOnMainThread()) {
        OooOO0.OooO0O0.OooOo0o userSingle = OooOO0.OooO0O0.OooOo0o.ʻ((OooOO0.OooO0O0.OooOoO<Object>) emitter -> {
            User user = DatabaseQueries.instance.getUser (peer);
            // A user missing from the local database is loaded from the peer id instead.
            if(user == null)
                user = UserSession.getCore().loadUserFromJid(peer);

            ((OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o.OooO00o.OooO00o_2) emitter).ʻ(user);
        });
        OooOO0.OooO0O0.Oooo000.OooO0oO_2 mapper = (OooOO0.OooO0O0.Oooo000.OooO0oO_2<User, OooOO0.OooO0O0.OooOoOO>) user -> UserSession.getChat()
                .createThread("", Collections.singletonList(user));
        OooO0O0.ʻ(mapper, "mapper is null");
        return new OooO0o0_2<>(userSingle, mapper).ʼ(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʽ);
    } else {
       User user = DatabaseQueries.instance.getUser (peer);
       if(user == null)
           user = UserSession.getCore().loadUserFromJid(peer);

       return UserSession.getChat().createThread("", Collections.singletonList(user));
    }
}

/**
 * Passes the existing message's entity ID, whereas sendText passes null.
 */
public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendTextPayload(co.weldania.core.dao.Thread thread, TranslatedMessage message) {
    return UserSession.getChat().sendMessageWithText(message.text, thread, message.fetchMessage().getEntityID(), 0, message.translator).ʼ(new PayloadMessageMapper(this));
}

/**
 * Sends with message type 0.
 */
public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendText(co.weldania.core.dao.Thread thread, String text) {
    return sendTextWithType(thread, text, 0);
}

public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendTextWithType(co.weldania.core.dao.Thread thread, String text, int messageType) {
    return UserSession.getChat().sendMessageWithText(text, thread, null, messageType, null).ʼ(new PayloadMessageMapperB(this));
}

public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendDemandGift(co.weldania.core.dao.Thread thread, String demandText, int giftDemandNumber, String giftName, boolean isWomenGift) {
    return UserSession.getChat().sendMessageWithDemandGift(isWomenGift, giftName, demandText, giftDemandNumber, thread, null).ʼ(new PayloadMessageMapperC(this));
}

public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendRecord(ConversationItem conversation, String recordUrl, long duration) {
    return UserSession.getChat().sendMessageWithRecord(recordUrl, duration, conversation.getThread(), null, null).ʼ(new PayloadMessageMapperD(this));
}

/**
 * The message text goes into the record URL slot and startTime into the duration slot.
 */
public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendRecordPayload(ConversationItem conversation, TimedMessage message) {
    return UserSession.getChat().sendMessageWithRecord(message.text, message.startTime, conversation.getThread(), null, message.fetchMessage().getEntityID()).ʼ(new PayloadMessageMapperE(this));
}

public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendSticker(ConversationItem conversation, String packageId, String stickerId, String localPath, int messageType) {
    return UserSession.getChat().sendMessageWithSticker(localPath, stickerId, packageId, conversation.getThread(), null, messageType).ʼ(new PayloadMessageMapperF(this));
}

public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendStickerPayload(ConversationItem conversation, CategoryMessageItem message) {
    // Sends with message type 0 and reuses the existing message's entity ID.
    return UserSession.getChat().sendMessageWithSticker(message.stickerUrl, message.stickerId, message.packageId, conversation.getThread(), message.fetchMessage().getEntityID(), 0).ʼ(new SendResultMapper(this));
}

public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendGift(ConversationItem conversation, VCProto.VPBProp gift, boolean isCallVideo, long receiverUid, String sayHi, String actionText) {
    return sendGiftWithType(conversation, gift, isCallVideo, receiverUid, sayHi, actionText, 0);
}

public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendGiftWithType(ConversationItem conversation, VCProto.VPBProp gift, boolean isCallVideo, long receiverUid, String sayHi, String actionText, int messageType) {
    // The gift is sent free only when AppUtils.isValueOne holds for obtainMethod.
    boolean isFreeSend = AppUtils.isValueOne(gift.obtainMethod);
    return UserSession.getChat().sendMessageWithGift(receiverUid, isCallVideo, isFreeSend, gift.id, gift.gemsPrice, conversation.getThread(), null, sayHi, actionText, messageType).ʼ(new PayloadMessageMapper(this));
}

public OooOO0.OooO0O0.OooOOOo_2<BaseMessage> sendVideo(ConversationItem conversation, AutoReplyInfo autoReply) {
    // Reuses the auto-reply message's entity ID; duration and size come from the auto-reply.
    return UserSession.getChat().sendMessageWithVideo(autoReply.videoUrl, autoReply.thumbUrl, conversation.getThread(), null, autoReply.duration, autoReply.size, autoReply.fetchMessage().getEntityID()).ʼ(new PayloadMessageMapperB(this));
}
}
