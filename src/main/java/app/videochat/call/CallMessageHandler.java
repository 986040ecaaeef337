/*
 * Decides how each incoming chat event is handled: either it is recorded locally as a call entry,
 * or a price and card lookup is started for the sender. accept first asks the registered
 * interceptors, then checks the app's connection state and whether the call manager is idle. It
 * then reads the sender's entity ID on an io thread and, on the main thread, pulls a step and
 * identify name from a parsed text message. A blocked event goes to startCall, which loads the
 * user from the local database or over XMPP; sendCallMessage then writes a history entry, a thread
 * if needed and a type 12 message, and publishes events on the session source. An unblocked event
 * goes to fetchPriceAndNotify. The static helpers each test or act on a single ChatEvent.
 */
package app.videochat.call;

import app.analytics3.EventTracker;
import app.chat.message.model.BaseMessage;
import app.chat.message.model2.TextMessageItem;
import app.chat.message2.MessageParser;
import app.common.chat.util.AppContext;
import app.live.call.callback.AppUtils;
import app.live.call.callback.CallState;
import app.live.call.callback.VideoHistoryManager;
import app.api.defaults.NoOpErrorConsumer;
import co.weldania.core.dao.DatabaseQueries;
import chat.event.ChatEvent;
import app.chat.flags.ChatFlags;
import app.session.UserSession;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.LiveData;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import org.joda.time.DateTime;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class CallMessageHandler implements Consumer {

    /**
     * Lazily created by getInstance; volatile so the double-checked read sees a fully built
     * object.
     */
    public volatile static CallMessageHandler instance;

    /**
     * The method is synchronized and also locks the class inside, so only the first call
     * constructs; every later call returns that same object.
     */
    public static synchronized CallMessageHandler getInstance() {
        if (instance == null) {
            synchronized (CallMessageHandler.class) {
                if (instance == null) {
                    instance = new CallMessageHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the Disposables created in accept; entries are removed only by pruneDisposed, and only
     * once they are already disposed.
     */
    public List<Disposable> subscriptions = new ArrayList<>();

    /**
     * Consulted in list order by accept; the first interceptor that returns true ends the loop and
     * marks the event as blocked.
     */
    public List<MessageInterceptor> interceptors = new ArrayList<>();

    /**
     * Uses Iterator.remove so entries can be dropped during the loop without a
     * ConcurrentModificationException.
     */
    private void pruneDisposed() {
        for (Iterator<Disposable> it = subscriptions.iterator(); it.hasNext(); ) {
            if (it.next().isDisposed()) {
                it.remove();
            }
        }
    }

    @Override
    public void accept(final Object o) throws Exception {

        // Any argument that is not a ChatEvent throws ClassCastException out of accept before
        // anything else runs.
        final ChatEvent chatEvent = (ChatEvent) o;

        boolean isBlocked = false;
        for (MessageInterceptor interceptor : interceptors) {
            // The assignment inside the condition keeps isBlocked true for the event once an
            // interceptor claims it.
            if ((isBlocked = interceptor.intercept(chatEvent))) {
                String log = "interceptor:" + interceptor + ", intercepted.";
                break;
            }
        }
        if (!isBlocked) {
            // blocked unless the call state is NORMAL and no call is running
            LiveData<CallState> callState = App.instance.connectionState;
            // A null LiveData or a null value counts as not NORMAL, so the event is blocked.
            // Example: state NORMAL and call manager idle gives false, and the event takes the
            // price lookup path.
            isBlocked = (callState == null || callState.getValue() != CallState.NORMAL) || !XMPPCallManager.shared().isIdle();
        }

        // Effectively final copy so the anonymous subscriber below can read the decision.
        final boolean isBlockedF = isBlocked;
        pruneDisposed();
        // The sender is read on an io thread. Any exception thrown there goes to
        // NoOpErrorConsumer, so neither startCall nor fetchPriceAndNotify runs for this event.
        subscriptions.add(Maybe.create(new MaybeOnSubscribe<String>() {
            @Override
            public void subscribe(MaybeEmitter<String> emitter) {
                User sender = chatEvent.message.getSender();
                String jId = sender.getEntityID();
                emitter.onSuccess(jId);
                // Has no effect after onSuccess, because a Maybe terminates on its first success.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String entityId) throws Exception {
                        // These defaults of -1 and "UnKnown Id" are kept whenever the message is
                        // not a parsed text message.
                        String identifyName = CallMessageHandler.TEXT_MSG_IDENTIFY_NAME_DEFAULT;
                        int step = CallMessageHandler.TEXT_MSG_STEP_DEFAULT;
                        try {
                            BaseMessage baseMessage = AppContext.wrapMessage(chatEvent.message);
                            if (baseMessage instanceof TextMessageItem) {
                                // Step and identify name are taken only when lastUpdated is 1 and
                                // the parent is a MessageParser.
                                if (baseMessage.lastUpdated == 1 && baseMessage.parent instanceof MessageParser) {
                                    step = ((MessageParser) baseMessage.parent).step;
                                    identifyName = ((MessageParser) baseMessage.parent).identifyName;
                                }
                            }
                        } catch (Exception ignored) {
                        } finally {
                            // Running in finally means one of the two paths is always taken, even
                            // if wrapping the message throws. Blocked events are recorded with
                            // video type 6.
                            if (isBlockedF) {
                                startCall(entityId, 6, step, identifyName);
                            } else {
                                fetchPriceAndNotify(entityId, identifyName, step);
                            }
                        }
                    }
                }, new NoOpErrorConsumer()));
    }

    /**
     * A failed account request still continues, with price -1, so the card request is made either
     * way.
     */
    public final void fetchPriceAndNotify(String entityId, String identifyName, int step) {
        AppUtils.requestAnchorAccount(entityId, null, new ApiCallback() {
            @Override
            public void onFail(String tips) {
                requestCardInfoAndNotify(CallMessageHandler.this, entityId, identifyName, step, -1);
            }

            @Override
            public void onSuccess(Object response) {
                VCProto.AnchorAccount anchorAccount = (VCProto.AnchorAccount) response;
                requestCardInfoAndNotify(CallMessageHandler.this, entityId, identifyName, step, anchorAccount.videoChatPrice);
            }
        });
    }

    /**
     * Requests the card info with the "story" argument; LiveStoryCallback receives the handler and
     * every value passed in.
     */
    public static void requestCardInfoAndNotify(CallMessageHandler handler, String entityId, String identifyName, int step, int videoChatPrice) {
        ApiProvider.requestCardInfo(null, entityId, "story", new LiveStoryCallback(handler, entityId, identifyName, step, videoChatPrice));
    }

    /**
     * True only for message type 46.
     */
    public static boolean isCallRequest(ChatEvent chatEvent) throws Exception {
        int type = chatEvent.message.getType();
        return type == 46;
    }

    /**
     * True for any non-null event; the message itself is not examined.
     */
    public static boolean hasMessageCopy(ChatEvent chatEvent) throws Exception {
        return chatEvent != null;
    }

    /**
     * Same test as hasMessageCopy: only the event is checked for null.
     */
    public static boolean hasMessage(ChatEvent chatEvent) throws Exception {
        return chatEvent != null;
    }

    /**
     * Uses the same condition as accept but without its TextMessageItem check; any exception
     * during wrapping yields false.
     */
    public static boolean hasCallPayload(ChatEvent chatEvent) throws Exception {
        try {
            BaseMessage baseMessage = AppContext.wrapMessage(chatEvent.message);
            if (baseMessage.lastUpdated == 1 && baseMessage.parent instanceof MessageParser) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Requires both a message and a sender, and the sender must not be the current user.
     */
    public static boolean isRemoteMessage(ChatEvent chatEvent) throws Exception {
        return chatEvent.message != null && chatEvent.message.getSender() != null && !chatEvent.message.getSender().isMe();
    }

    /**
     * Excludes type 12, the type that sendCallMessage gives its own synthesized messages.
     */
    public static boolean isNotCallEvent(ChatEvent chatEvent) throws Exception {
        int type = chatEvent.message.getType();
        return !(type == 12);
    }

    /**
     * The log entry is always written, from finally. If wrapping throws, userId stays "" because
     * the sender is read after the step; errMsg then carries the exception text.
     */
    public static void reportCallStatus(ChatEvent chatEvent) throws Exception {
        int step = TEXT_MSG_STEP_DEFAULT;
        String identifyName = TEXT_MSG_IDENTIFY_NAME_DEFAULT;
        String errMsg = "";
        String userId = "";
        try {
            BaseMessage baseMessage = AppContext.wrapMessage(chatEvent.message);
            if (baseMessage.lastUpdated == 1 && baseMessage.parent instanceof MessageParser) {
                step = ((MessageParser) baseMessage.parent).step;
                identifyName = ((MessageParser) baseMessage.parent).identifyName;
            }

            User sender = chatEvent.message.getSender();
            userId = sender.getEntityID();
        } catch (Exception e) {
            errMsg = e.toString();
        } finally {
            EventTracker.logFalseStoryReceive(userId, identifyName, step, errMsg);
        }
    }

    /**
     * The read flag is set and persisted inside the Maybe given to ImageBindingAdapter.subscribe;
     * the same event object is returned so it can be passed along.
     */
    public static ChatEvent markAsRead(ChatEvent chatEvent) throws Exception {
        ImageBindingAdapter.subscribe(Maybe.create((MaybeOnSubscribe<Object>) emitter -> {
            chatEvent.message.setIsRead(true);
            chatEvent.message.update();
            emitter.onComplete();
        }), ResponseConsumer.INSTANCE, new NoOpErrorConsumer());
        return chatEvent;
    }

    private static final int TEXT_MSG_STEP_DEFAULT = -1;
    private static final String TEXT_MSG_IDENTIFY_NAME_DEFAULT = "UnKnown Id";

    /**
     * The current user must exist, or the Completable fails. The local database is tried first and
     * XMPP only when the user is not stored. Errors reach EmptyObserver and are dropped.
     */
    public static void startCall(String userId, int videoType, int step, String identifyName) {
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                final User currentUser = UserSession.getCurrentUser();
                if (currentUser == null) {
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("current user null");
                    emitter.onError(illegalArgumentException);
                    return;
                }
                //1. local load
                User user = DatabaseQueries.instance.getUser(userId);
                if (user != null) {
                    sendCallMessage(user, currentUser, userId, videoType, step, identifyName, emitter);
                    return;
                }

                //2. request from server
                Jid userJid = JidCreate.from(userId);
                XMPPManager.shared().userManager.loadUserFromJid(userJid).subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        sendCallMessage(user, currentUser, userId, videoType, step, identifyName, emitter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("callUser user null");
                        emitter.onError(illegalArgumentException);
                    }
                });
            }
        });
        completable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new EmptyObserver());
    }

    public static void sendCallMessage(User callUser, User currentUser, String userId, int videoType, int step, String identifyName, CompletableEmitter emitter) {
        // The database id of the called user is recorded in the history entry alongside the jid.
        long userDbId = callUser.getId();
        //init history info
        VideoHistoryInfo videoHistoryInfo = VideoHistoryInfo.Builder.newBuilder().withJId(userId).withUserId(userDbId).withVideoType(videoType).build();
        // Start and end are both set to now, so the entry has close to zero duration.
        videoHistoryInfo.setVideoStartTime(System.currentTimeMillis());
        videoHistoryInfo.setVideoEndTime(System.currentTimeMillis());
        VideoHistoryManager.instance.saveHistory(videoHistoryInfo);

        //synth and save message
        List<User> users = new ArrayList<>();
        users.add(callUser);
        users.add(currentUser);

        Message message;
        // The thread is found by the other user's entity ID, so each user has one such thread.
        co.weldania.core.dao.Thread thread = DatabaseQueries.instance.getThreadByEntityId(userId);
        boolean newCreated = false;
        if (thread == null) {
            // The new entity is created before its fields are set. If addUsers fails, an error is
            // emitted and no message is added.
            thread = DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
            DaoCore.createEntity(thread);
            thread.setEntityID(userId);
            // The creator comes from a fresh UserSession lookup, not from the currentUser
            // argument.
            thread.setCreatorEntityId(UserSession.getCurrentUser().getEntityID());
            thread.setCreationDate(new Date());
            thread.setType(ChatFlags.FLAG_2);
            try {
                thread.addUsers(users);
                newCreated = true;
            } catch (Exception e) {
                IllegalStateException illegalStateException = new IllegalStateException("addUsers failed");
                emitter.onError(illegalStateException);
                return;
            }
        }
        // The message is attributed to the called user, marked read, and given type 12. Video type
        // 5 also stores rejected = "true", and step is stored as text, for example -1 becomes
        // "-1".
        message = new Message();
        DaoCore.createEntity(message);
        message.setSender(callUser);
        message.setStatus(2);
        message.setDelivered(0);
        message.setDate(new DateTime(System.currentTimeMillis()));
        message.setEntityID(UUID.randomUUID().toString());
        message.setType(12);
        if (videoType == 5) {
            message.setValueForKey("true", "rejected");
        }
        message.setValueForKey(String.valueOf(step), "step");
        message.setValueForKey(identifyName, "identify_name");
        message.setIsRead(true);
        message.setCategoryID(1);
        thread.addMessage(message);

        // The message event is published first, then either a new-thread event or a thread-details
        // event, depending on whether the thread was created here.
        ChatEvent messageEvent = ChatEvent.ofMessage(message.getThread(), message);
        UserSession.getInstance().source().onNext(messageEvent);
        if (newCreated) {
            UserSession.getInstance().source().onNext(ChatEvent.ofThread(thread));
        } else {
            UserSession.getInstance().source().onNext(ChatEvent.ofThreadDetails(thread));
        }
        // Completion is signalled only after all the events have been published.
        emitter.onComplete();
    }

    /**
     * Returning true marks the event as blocked and skips the interceptors after this one.
     */
    public interface MessageInterceptor {
        boolean intercept(ChatEvent event);
    }
}
