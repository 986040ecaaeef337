package co.weldania.xmpp.handlers;

import android.text.TextUtils;

import app.chat.api.ChatThreadApi;
import app.chat.data.ChatQueries;
import app.session.UserSession;

import chat.event.ChatEvent;
import chat.event.EventType;
import chat.model.MessageDraft;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserThreadLink;
import co.weldania.core.dao.UserThreadLinkDao;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPUploadHandler;
import co.weldania.xmpp.XMPPUsersManager;
import co.weldania.xmpp.defines.XMPPDefines;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import moderation.MessageFlags;

import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.joda.time.DateTime;
import org.jxmpp.jid.impl.JidCreate;

import reactive.ApiCall;
import reactive.ApiSingle;
import reactive.ObservableFactory;
import upload.listener.UploadProgressListener;

/**
 * The chat's one-to-one threads and their messages, in the local store and over XMPPManager's
 * connection. A sent message is stored first (status 1, sending) and shown through a MessageAdded
 * event; the stanza carries the text or media URL as its body and the message's values in the
 * app's "extras" element (the form XMPPMessageParser reads on the other side); afterwards the
 * message is marked sent (2) or failed (3). The answer is a MessageDraft holding the message.
 * A thread's entity id is the other user's bare jid, as the parser gives it.
 */
public class XMPPThreadHandler implements ChatThreadApi {

    /** Message types of the store (the ones AppContext.wrapMessage tells apart). */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_STICKER = 6;
    public static final int TYPE_GIFT = 13;
    public static final int TYPE_VIDEO = 16;
    public static final int TYPE_INVITE_VIDEO = 17;
    public static final int TYPE_DEMAND_GIFT = 19;
    public static final int TYPE_IMAGE_ASK_FOR_GIFT = 20;

    /** Send status of the store's messages (see AppContext.wrapMessage). */
    public static final int STATUS_SENT = 2;
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_FAILED = 3;

    private final XMPPUploadHandler uploader;

    public XMPPThreadHandler(XMPPUploadHandler uploader) {
        this.uploader = uploader;
    }

    // ---- sending ----

    /**
     * replyMessageId names the stored message a resend goes out as again (null or unknown: a new
     * message); repeat is the message type the caller chose (0 = text).
     */
    @Override
    public ApiCall<MessageDraft> sendMessageWithText(String text, Thread thread, String replyMessageId, int repeat, MessageFlags display_flags) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("text", text);
        if (display_flags != null) {
            values.put("sensitive_info", new Gson().toJson(display_flags));
        }
        return send(thread, repeat, text, values, replyMessageId, null);
    }

    @Override
    public ApiCall<MessageDraft> createMessageWithText(final String text, final boolean flag, final Thread thread) {
        return ApiCall.wrap(Observable.fromCallable(new Callable<MessageDraft>() {
            @Override
            public MessageDraft call() {
                Message message = newMessage(thread, TYPE_TEXT, null);
                message.setTextString(text);
                message.setIsRead(flag);
                message.setStatus(STATUS_SENT);
                thread.addMessage(message);
                post(ChatEvent.ofMessage(thread, message));
                return draft(thread, text, message);
            }
        }).subscribeOn(Schedulers.io()));
    }

    /** imageUrl may be empty: the file at imagePath is uploaded first. */
    @Override
    public ApiCall<MessageDraft> sendMessageWithImage(String imagePath, String imageUrl, Thread thread, UploadProgressListener listener,
                                                      boolean isRepeat, int num, String replyMessageId) {
        Map<String, Object> values = new LinkedHashMap<>();
        return sendMedia(thread, TYPE_IMAGE, "image-url", imagePath, imageUrl, listener, values, replyMessageId);
    }

    @Override
    public ApiCall<Message> sendMessageWithCloudImage(String imageUrl, String thumbUrl, Thread thread, boolean isRepeat, int num, String replyMessageId) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("image-url", imageUrl);
        values.put("thumbnail-url", thumbUrl);
        return ApiCall.wrap(send(thread, TYPE_IMAGE, imageUrl, values, replyMessageId, null).map(d -> d.message));
    }

    /** The first argument is the video (a local file is uploaded first), the second its thumbnail URL. */
    @Override
    public ApiCall<MessageDraft> sendMessageWithVideo(String filePath, String fileUrl, Thread thread, UploadProgressListener listener,
                                                      boolean isRepeat, int num, String extra) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("thumbnail-url", fileUrl);
        boolean local = filePath != null && new File(filePath).isFile();
        return sendMedia(thread, TYPE_VIDEO, "video-url", local ? filePath : null, local ? null : filePath, listener, values, extra);
    }

    /** location is the recording (a local file is uploaded first); time its length. */
    @Override
    public ApiCall<MessageDraft> sendMessageWithRecord(String location, long time, Thread thread, UploadProgressListener listener, String replyMessageId) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("audio-length", String.valueOf(time));
        boolean local = location != null && new File(location).isFile();
        return sendMedia(thread, TYPE_AUDIO, "audio-url", local ? location : null, local ? null : location, listener, values, replyMessageId);
    }

    /** path is the sticker's URL; num the message type the caller chose (0 = sticker). */
    @Override
    public ApiCall<MessageDraft> sendMessageWithSticker(String path, String url, String label, Thread thread, String replyMessageId, int num) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("sticker-url", path);
        return send(thread, num != 0 ? num : TYPE_STICKER, path, values, replyMessageId, null);
    }

    /**
     * As ChatMessageSender calls it: link = the gift's id, coins = its price, showGiftContinue =
     * the gift is a vip (free) one, filePath = the greeting text, actionText = the action text, repeat =
     * where it is sent (0 = chat, 101 = in a call); either way it is a gift message. A gift with a
     * price is bought first through the server's gift service (XMPPIQManager.sendAnchorGift, a
     * GiftBuy IQ with the message's id as sid), which takes the coins; a refused buy stores the message as failed and sends nothing.
     */
    @Override
    public ApiCall<MessageDraft> sendMessageWithGift(long giftMessageType, boolean showDiamondConfirm, boolean showGiftContinue, String link,
                                                     int coins, Thread thread, String url, String filePath, String actionText, int repeat) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("gift-id", link);
        values.put("gift-price", coins);
        values.put("gift-vip", showGiftContinue);
        values.put("text", filePath);
        values.put("text-action", actionText);
        GiftBuy buy = showGiftContinue || coins <= 0 ? null : message -> UserSession.api()
                .sendAnchorGift(thread.getEntityID(), link, String.valueOf(coins), null, message.getEntityID()).ignoreElements().blockingAwait();
        return send(thread, TYPE_GIFT, filePath != null ? filePath : link, values, null, null, buy);
    }

    /** As ChatMessageSender calls it: giftId = the gift, nickname = the request's text. */
    @Override
    public ApiCall<MessageDraft> sendMessageWithDemandGift(boolean isPrivate, String giftId, String nickname, int demanCount, Thread thread, String replyMessageId) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("gift-id", giftId);
        values.put("text", nickname);
        return send(thread, TYPE_DEMAND_GIFT, nickname != null ? nickname : giftId, values, replyMessageId, null);
    }

    @Override
    public ApiCall<Message> sendMessageWithCloudImageAskForGift(String imageUrl, String thumbUrl, Thread thread, String imageId, String thumbId, String replyMessageId) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("image-url", imageUrl);
        values.put("thumbnail-url", thumbUrl);
        return ApiCall.wrap(send(thread, TYPE_IMAGE_ASK_FOR_GIFT, imageUrl, values, replyMessageId, null).map(d -> d.message));
    }

    @Override
    public ApiCall<MessageDraft> sendInviteVideoMessage(Thread thread, String path) {
        return send(thread, TYPE_INVITE_VIDEO, path, new LinkedHashMap<String, Object>(), null, null);
    }

    /** Sends a stored message (a failed one) again. */
    @Override
    public ObservableFactory sendMessage(final Message message) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                Thread thread = message.getThread();
                int type = message.getType() == null ? TYPE_TEXT : message.getType();
                try {
                    deliver(thread, message, type, body(message, type));
                    emitter.onNext(message);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    // ---- the store ----

    /** Messages of the thread older than agedFrom (all when null), newest first, at most limit. */
    @Override
    public ApiSingle<List<Message>> loadMoreMessagesForThread(final Message agedFrom, final int limit, final Thread thread) {
        return new ApiSingle<>(Single.fromCallable(new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                if (DaoCore.daoSession == null || thread == null || thread.getId() == null) {
                    return new ArrayList<>();
                }
                org.greenrobot.greendao.query.QueryBuilder<Message> query = DaoCore.daoSession.getMessageDao().queryBuilder()
                        .where(MessageDao.Properties.ThreadId.eq(thread.getId()));
                if (agedFrom != null && agedFrom.getDate() != null) {
                    query.where(MessageDao.Properties.Date.lt(agedFrom.getDate().getMillis()));
                }
                query.orderDesc(MessageDao.Properties.Date);
                if (limit > 0) {
                    query.limit(limit);
                }
                return query.list();
            }
        }).subscribeOn(Schedulers.io()));
    }

    @Override
    public ObservableFactory deleteMessage(final Thread thread, final Message message) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                DaoCore.deleteEntity(message);
                post(ChatEvent.ofThreadDetails(thread));
                emitter.onNext(message);
                emitter.onComplete();
            }
        });
    }

    /** Deletes the thread's messages and user links, then the thread. */
    @Override
    public ObservableFactory deleteThread(final Thread thread) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                for (Message message : thread.getMessages()) {
                    DaoCore.deleteEntity(message);
                }
                for (UserThreadLink link : links(thread)) {
                    DaoCore.deleteEntity(link);
                }
                DaoCore.deleteEntity(thread);
                post(new ChatEvent(EventType.PrivateThreadRemoved, thread));
                emitter.onNext(thread);
                emitter.onComplete();
            }
        });
    }

    @Override
    public ObservableFactory addUsersToThread(final Thread thread, final List<User> users) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                thread.addUsers(users);
                post(new ChatEvent(EventType.ThreadUsersChanged, thread));
                emitter.onNext(thread);
                emitter.onComplete();
            }
        });
    }

    @Override
    public ObservableFactory removeUsersFromThread(final Thread thread, final List<User> users) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                for (UserThreadLink link : links(thread)) {
                    for (User user : users) {
                        if (user != null && user.getId() != null && user.getId().equals(link.getUserId())) {
                            DaoCore.deleteEntity(link);
                        }
                    }
                }
                post(new ChatEvent(EventType.ThreadUsersChanged, thread));
                emitter.onNext(thread);
                emitter.onComplete();
            }
        });
    }

    /**
     * The one-to-one thread with the first user other than the signed-in one: the stored thread
     * of that jid, else a new one (type 2, a regular chat) holding both users.
     */
    @Override
    public ApiSingle<Thread> createThread(final String fromUserId, final List<User> notifyUsers) {
        return new ApiSingle<>(Single.fromCallable(new Callable<Thread>() {
            @Override
            public Thread call() {
                User me = currentUser();
                User other = null;
                for (User user : notifyUsers) {
                    if (user != null && (me == null || !TextUtils.equals(user.getEntityID(), me.getEntityID()))) {
                        other = user;
                        break;
                    }
                }
                if (other == null) {
                    throw new IllegalArgumentException("no other user for the thread");
                }
                Thread thread = ChatQueries.fetchThreadByEntityId(other.getEntityID());
                if (thread != null) {
                    return thread;
                }
                thread = new Thread();
                DaoCore.createEntity(thread);
                thread.setEntityID(other.getEntityID());
                thread.setType(2);
                thread.setName(TextUtils.isEmpty(fromUserId) ? null : fromUserId);
                thread.setCreationDate(new Date());
                thread.setCreatorEntityId(me != null ? me.getEntityID() : null);
                if (other.getId() == null) {
                    other = XMPPUsersManager.getOrCreateUser(other.getEntityID());
                }
                if (me != null) {
                    thread.addUsers(other, me);
                } else {
                    thread.addUsers(other);
                }
                post(ChatEvent.threadAdded(thread));
                return thread;
            }
        }).subscribeOn(Schedulers.io()));
    }

    // ---- helpers ----

    private static User currentUser() {
        String jid = XMPPManager.shared().getCurrentUserEntityID();
        return jid == null ? null : XMPPUsersManager.getOrCreateUser(jid);
    }

    private static void post(ChatEvent event) {
        if (UserSession.eventsApi != null) {
            UserSession.eventsApi.source().onNext(event);
        }
    }

    private static List<UserThreadLink> links(Thread thread) {
        if (DaoCore.daoSession == null || thread.getId() == null) {
            return Collections.emptyList();
        }
        return DaoCore.daoSession.getUserThreadLinkDao().queryBuilder()
                .where(UserThreadLinkDao.Properties.ThreadId.eq(thread.getId())).list();
    }

    /** A new message of the signed-in user, or the stored one named by resendId. */
    private static Message newMessage(Thread thread, int type, String resendId) {
        if (resendId != null && thread != null && DaoCore.daoSession != null && thread.getId() != null) {
            List<Message> found = DaoCore.daoSession.getMessageDao().queryBuilder()
                    .where(MessageDao.Properties.ThreadId.eq(thread.getId()), MessageDao.Properties.EntityID.eq(resendId))
                    .limit(1).list();
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        Message message = new Message();
        message.setEntityID(new org.jivesoftware.smack.packet.Message().getStanzaId());
        message.setType(type);
        message.setDate(new DateTime());
        message.setIsRead(true);
        message.setDelivered(0);
        message.setSender(currentUser());
        return message;
    }

    private static MessageDraft draft(Thread thread, String body, Message message) {
        MessageDraft draft = new MessageDraft(thread.getEntityID(), body);
        draft.message = message;
        return draft;
    }

    /** What goes out as the stanza's body: the media URL for media types, else the text. */
    private static String body(Message message, int type) {
        Object url = null;
        if (type == TYPE_IMAGE || type == TYPE_IMAGE_ASK_FOR_GIFT) {
            url = message.valueForKey("image-url");
        } else if (type == TYPE_AUDIO) {
            url = message.valueForKey("audio-url");
        } else if (type == TYPE_VIDEO) {
            url = message.valueForKey("video-url");
        } else if (type == TYPE_STICKER) {
            url = message.valueForKey("sticker-url");
        }
        if (url != null) {
            return url.toString();
        }
        Object text = message.valueForKey("text");
        return text != null ? text.toString() : "";
    }

    /** Uploads the local file first when there is no URL, then sends with the URL as body. */
    private ApiCall<MessageDraft> sendMedia(final Thread thread, final int type, final String urlKey, final String localPath,
                                            final String url, UploadProgressListener listener,
                                            final Map<String, Object> values, final String resendId) {
        if (!TextUtils.isEmpty(url) || TextUtils.isEmpty(localPath)) {
            values.put(urlKey, url);
            return send(thread, type, url, values, resendId, localPath);
        }
        return ApiCall.wrap(uploader.uploadFile(new File(localPath), listener).flatMap(uploaded -> {
            values.put(urlKey, uploaded.body);
            return send(thread, type, uploaded.body, values, resendId, localPath);
        }));
    }

    /**
     * Stores the message (status sending) with its values, announces it, sends the stanza and
     * records the outcome. Emits the draft once sent; a failed send is stored as failed and
     * reported as the error.
     */
    private ApiCall<MessageDraft> send(final Thread thread, final int type, final String body, final Map<String, Object> values,
                                       final String resendId, final String localPath) {
        return send(thread, type, body, values, resendId, localPath, null);
    }

    /** What must succeed at the server before a gift message is delivered. */
    private interface GiftBuy {
        void buy(Message message) throws Exception;
    }

    private ApiCall<MessageDraft> send(final Thread thread, final int type, final String body, final Map<String, Object> values,
                                       final String resendId, final String localPath, final GiftBuy buy) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<MessageDraft>() {
            @Override
            public void subscribe(ObservableEmitter<MessageDraft> emitter) {
                Message message = newMessage(thread, type, resendId);
                message.setType(type);
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    message.setValueForKey(entry.getValue(), entry.getKey());
                }
                if (localPath != null) {
                    message.setResourcesPath(localPath);
                }
                message.setStatus(STATUS_SENDING);
                thread.addMessage(message);
                post(ChatEvent.ofMessage(thread, message));
                try {
                    if (buy != null) {
                        // shown as sending first, so that a refused buy fails this row (SendObserver)
                        emitter.onNext(draft(thread, body, message));
                        try {
                            buy.buy(message);
                        } catch (Exception e) {
                            message.setStatus(STATUS_FAILED);
                            DaoCore.updateEntity(message);
                            post(ChatEvent.ofThreadDetails(thread));
                            throw e;
                        }
                    }
                    deliver(thread, message, type, body);
                    emitter.onNext(draft(thread, body, message));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io()));
    }

    /** Sends the stored message as a chat stanza and stores the outcome (sent or failed). */
    private static void deliver(Thread thread, Message message, int type, String body) throws Exception {
        try {
            XMPPTCPConnection connection = XMPPManager.shared().getConnection();
            if (connection == null || !connection.isAuthenticated()) {
                throw new IllegalStateException("not signed in");
            }
            org.jivesoftware.smack.packet.Message stanza = new org.jivesoftware.smack.packet.Message(JidCreate.from(thread.getEntityID()),
                    org.jivesoftware.smack.packet.Message.Type.chat);
            stanza.setStanzaId(message.getEntityID());
            stanza.setBody(body);
            StandardExtensionElement.Builder extras = StandardExtensionElement.builder(XMPPDefines.Extras, XMPPDefines.MessageNamespace)
                    .addElement(XMPPDefines.Type, String.valueOf(type));
            Map<String, Object> values = co.weldania.core.dao.JsonHelper.toMap(message.getText());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (entry.getValue() != null && !XMPPDefines.Type.equals(entry.getKey())) {
                    extras.addElement(entry.getKey(), entry.getValue().toString());
                }
            }
            stanza.addExtension(extras.build());
            connection.sendStanza(stanza);
            message.setStatus(STATUS_SENT);
        } catch (Exception e) {
            message.setStatus(STATUS_FAILED);
            throw e;
        } finally {
            DaoCore.updateEntity(message);
            post(ChatEvent.ofThreadDetails(thread));
        }
    }
}
