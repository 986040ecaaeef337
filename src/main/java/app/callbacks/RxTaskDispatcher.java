/*
 * Provides stateless callback bodies as shared singleton instances, one per kind, for RxJava
 * pipelines, cursor mapping, JSON reading and chat event filtering. Most methods ignore kind. Only
 * createHandlers, accept and test branch on it. The instances are immutable apart from the kind
 * they are built with, so the same instance can be reused across subscriptions and threads.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.MessageChatActivity;

import java.util.HashSet;

import app.analytics3.EventTracker;

import chat.event.ChatEvent;
import events.ConnectionState;
import app.chat.message2.ChatComponents;

import app.chat.thread.ConversationListFragmentBase;


import app.transport.Encoding;

import events.EventHandler;

import fallback.DefaultHandler;

import app.file.FileUtils;
import io.reactivex.functions.Predicate;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import chat.event.EventType;
import functions.ResultConsumer;
import app.transport.Transformer;
import json.JsonParser;

import app.chat.ui.handlers.MessageChatFragment;

import reply.ReplyHandler;


import operators.Subscriber;
import org.reactivestreams.Subscription;

public final class RxTaskDispatcher implements ResultConsumer, Transformer, Predicate, ObservableOnSubscribe, CompletableOnSubscribe, mediautil.ListenerRegistry {
    // Selects which of the shared callback bodies this instance runs.
    public final int kind;

    /**
     * There is one shared instance for each kind from 1 to 19 except 2. Callers choose behaviour
     * by choosing the instance.
     */
    public static final RxTaskDispatcher TYPE_1 = new RxTaskDispatcher(1);
    public static final RxTaskDispatcher TYPE_3 = new RxTaskDispatcher(3);
    public static final RxTaskDispatcher TYPE_4 = new RxTaskDispatcher(4);
    public static final RxTaskDispatcher TYPE_5 = new RxTaskDispatcher(5);
    public static final RxTaskDispatcher TYPE_6 = new RxTaskDispatcher(6);
    public static final RxTaskDispatcher TYPE_7 = new RxTaskDispatcher(7);
    public static final RxTaskDispatcher TYPE_8 = new RxTaskDispatcher(8);
    public static final RxTaskDispatcher TYPE_9 = new RxTaskDispatcher(9);
    public static final RxTaskDispatcher TYPE_10 = new RxTaskDispatcher(10);
    public static final RxTaskDispatcher TYPE_11 = new RxTaskDispatcher(11);
    public static final RxTaskDispatcher TYPE_12 = new RxTaskDispatcher(12);
    public static final RxTaskDispatcher TYPE_13 = new RxTaskDispatcher(13);
    public static final RxTaskDispatcher TYPE_14 = new RxTaskDispatcher(14);
    public static final RxTaskDispatcher TYPE_15 = new RxTaskDispatcher(15);
    public static final RxTaskDispatcher TYPE_16 = new RxTaskDispatcher(16);
    public static final RxTaskDispatcher TYPE_17 = new RxTaskDispatcher(17);
    public static final RxTaskDispatcher TYPE_18 = new RxTaskDispatcher(18);
    public static final RxTaskDispatcher TYPE_19 = new RxTaskDispatcher(19);

    public RxTaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        // Reads column 0 of the next row as a long. Starting from a fresh cursor, this is the
        // first row, and an empty cursor yields 0L. For example, a count query that returns 5
        // gives 5, and no rows give 0.
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
    }

    public String getAppId(Object o) {
        Context context = (Context) o;
        // Returns whatever string FirebaseCommonRegistrar.minSdk derives from the context, without
        // changing it.
        return FirebaseCommonRegistrar.minSdk(context);
    }

    public Object combine(Object o, Object o2) {
        Integer integer = (Integer) o;
        VCProto.InstalledAppInfo[] array = (VCProto.InstalledAppInfo[]) o2;
        // Both arguments are cast and passed on to ApiProvider.combineApps, which builds the
        // result.
        return ApiProvider.combineApps(integer, array);
    }

    public Object read(JsonReader reader) throws java.io.IOException {
        return JsonParser.parse(reader);
    }

    /**
     * Kind 1 gets a ReplyHandler built with 0, and every other kind gets a DefaultHandler. Each
     * call builds a new one-element array.
     */
    public EventHandler[] createHandlers() {
        switch (kind) {
            case 1:
                return new EventHandler[]{new ReplyHandler(0)};
            default:
                return new EventHandler[]{new DefaultHandler()};
        }
    }

    @Override
    public void accept(Object o) {
        // Only kind 14 has an effect. It reports a failed web message load with an empty error
        // string and the throwable's message as the tip, or an empty tip when the throwable is
        // null. The other branches only cast and return, so a value of the wrong type still throws
        // ClassCastException.
        switch (kind) {
            case 7:
                Throwable t = (Throwable) o;
                return;
            case 9:
                VCProto.PaymentReportResponse paymentReportResponse = (VCProto.PaymentReportResponse) o;
                return;
            case 10:
                Throwable t2 = (Throwable) o;
                return;
            case 12:
                VCProto.SMSSyncResponse smsResponse = (VCProto.SMSSyncResponse) o;
                HashSet shownTipKeys = MessageChatFragment.feedbackPromptKeys;
                return;
            case 14:
                Throwable t3 = (Throwable) o;
                String loadErrorString = "";
                String tip = (t3 != null) ? t3.getMessage() : "";
                EventTracker.reportWebMessageLoadResult(false, loadErrorString, tip);
                return;
            default:
                Throwable t5 = (Throwable) o;
                int defaultValue = ConversationListFragmentBase.DEFAULT_VALUE;
                return;
        }

    }

    public void subscribe(Subscription subscription) {
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Runs room manager setup again when its root directory is empty or missing on disk. For
        // example, a deleted directory triggers setup. The source then completes without emitting
        // any items.
        String dir = ChatComponents.getInstance().getRoomManager().rootDir;
        if (TextUtils.isEmpty(dir) || !FileUtils.exists(dir)) {
            ChatComponents.getInstance().getRoomManager().setup();
        }

        emitter.onComplete();
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Completes at once, giving a Completable that does no work.
        emitter.onComplete();
    }

    @Override
    public boolean test(Object o) {
        // Kinds 13, 18 and the default accept any non-null event. Kind 15 accepts only
        // MessageAdded events whose message type is 23, and there a null event or message throws
        // instead of returning false.
        switch (kind) {
            case 13:
                if ((((ChatEvent) o) != null)) {
                    return true;
                }
                break;
            case 15:
                ChatEvent event = (ChatEvent) o;
                if (event.type == EventType.MessageAdded &&
                        event.message.getType() == 23) {
                    return true;
                }
                break;
            case 18:
                if ((((ChatEvent) o) != null)) {
                    return true;
                }
                break;
            default:
                if ((((ChatEvent) o) != null)) {
                    return true;
                }
        }
        // Each branch that does not return true falls through to here, so the predicate rejects
        // the event.
        return false;
    }

}
