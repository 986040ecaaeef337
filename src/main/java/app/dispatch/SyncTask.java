/*
 * One object stands in for many small callbacks: each static instance fixes an integer kind, and
 * each interface method switches on that kind to choose what it does. Depending on the kind, apply
 * either turns a database query into a list or serialises a report to UTF-8 JSON bytes. accept
 * handles errors, sending kind 9 to Crashlytics, and test filters payment results and chat events.
 * read builds a binary-image record from one JSON object. The only field is the final kind, so the
 * shared instances carry no changing state.
 */
package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.live.videochat.App;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.transport.Encoding;
import app.transport.Transformer;

import app.callbacks.MultiTaskHandler;
import app.account.UserInfoListener;


import com.live.videochat.ui.widgets.BackPressHandler;



import report.BinaryImage;
import report.Report;

import codec.Encoder;

import app.config.AppConfig;

import app.activitypage.dialog.PaymentManager;

import app.chat.model.ChatMessage;

import app.chat.ui.handlers.MessageChatFragment;
import app.chat.message2.MessageUtils;

import app.chat.answer.ParsedAnswerMessage;

import app.usage.timer.HuntingManager;

import app.account.SessionManager;

import common.BaseCommonFragment;

import primary.PrimaryExtension;

import fallback.DefaultExtension;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import functions.ResultConsumer;
import io.reactivex.functions.Predicate;

import chat.event.ChatEvent;

import app.task.ReportJson;

import app.billing.store.PaymentChannelManager;

import resources.ReleasableResource;

public final class SyncTask implements Transformer, ResultConsumer, ObservableOnSubscribe, Predicate, Action, mediautil.ListenerRegistry {
    /** Kind 0 (the default branches): as a Consumer it takes an error and ignores it. */
    public static final SyncTask INSTANCE = new SyncTask(0);
    /**
     * Each TASK_n constant is a shared instance whose kind is n, so callers choose behaviour by
     * choosing the instance rather than by passing a flag.
     */
    public static final SyncTask TASK_1 = new SyncTask(1);
    public static final SyncTask TASK_10 = new SyncTask(10);
    public static final SyncTask TASK_11 = new SyncTask(11);
    public static final SyncTask TASK_12 = new SyncTask(12);
    public static final SyncTask TASK_13 = new SyncTask(13);
    public static final SyncTask TASK_14 = new SyncTask(14);
    public static final SyncTask TASK_15 = new SyncTask(15);
    public static final SyncTask TASK_16 = new SyncTask(16);
    public static final SyncTask TASK_17 = new SyncTask(17);
    public static final SyncTask TASK_18 = new SyncTask(18);
    public static final SyncTask TASK_19 = new SyncTask(19);
    public static final SyncTask TASK_2 = new SyncTask(2);
    public static final SyncTask TASK_20 = new SyncTask(20);
    public static final SyncTask TASK_21 = new SyncTask(21);
    public static final SyncTask TASK_22 = new SyncTask(22);
    public static final SyncTask TASK_3 = new SyncTask(3);
    public static final SyncTask TASK_4 = new SyncTask(4);
    public static final SyncTask TASK_5 = new SyncTask(5);
    public static final SyncTask TASK_6 = new SyncTask(6);
    public static final SyncTask TASK_7 = new SyncTask(7);
    public static final SyncTask TASK_8 = new SyncTask(8);
    public static final SyncTask TASK_9 = new SyncTask(9);
    /**
     * Set once by the constructor and read by every switch below; a kind with no case of its own
     * falls through to that method's default branch.
     */
    public final int kind;

    @Override
    public final void accept(Object input) {
        switch (this.kind) {
            case 9: {
                // Kind 9 expects a Throwable, and any other input type throws ClassCastException
                // before anything is recorded.
                Throwable error = (Throwable) input;
                App application = App.instance;
                // Any Throwable raised while recording is caught, so this consumer returns
                // normally even when Crashlytics itself fails.
                try {
                    FirebaseCrashlytics.getInstance().recordException(error);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
            case 13: {
                Throwable error = (Throwable) input;
                HashSet set = MessageChatFragment.feedbackPromptKeys;
                return;
            }
            case 14: {
                Throwable error = (Throwable) input;
                return;
            }
            case 17: {
                VCProto.RevertHuntingResponse rhr = (VCProto.RevertHuntingResponse) input;
                HuntingManager hm = HuntingManager.instance;
                return;
            }
            case 18:
                ((Throwable) input).getMessage();
                return;
            case 19: {
                Throwable error = (Throwable) input;
                return;
            }
            case 21: {
                Throwable error = (Throwable) input;
                return;
            }
            // Kinds without a case, 0 among them, land here, and the cast still throws if the
            // input is not a Throwable.
            default: {
                Throwable error = (Throwable) input;
                return;
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 1:
                // Kind 1 selects every transport context that has at least one event; DISTINCT
                // matters because the join would otherwise list a context with three events three
                // times.
                SQLiteDatabase database = (SQLiteDatabase) input;
                Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    // The mapper has to read all rows before the finally block closes the cursor,
                    // and the cursor is closed even when mapping throws.
                    return (List) MultiTaskHandler.KIND_1.apply(cursor);
                } finally {
                    cursor.close();
                }
            default:
                // Every other kind encodes a Report as a JSON string and returns its UTF-8 bytes,
                // so input that is not a Report throws ClassCastException.
                return ReportJson.ENCODER.encode((Report) input).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final void run() {
        // Both requests are issued on every run and in this order, and the currency passed on is
        // read from configuration at call time.
        SessionManager.getInstance().requestMainInfo(null);
        PaymentChannelManager.getInstance().fetchPaymentChannelsFor(AppConfig.getInstance().getStringOrDefault("gp_currency"));
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 11:
                // Kind 11 passes only payment results whose state is 1.
                if (1 == ((PaymentManager.PaymentResult) object).state) {
                    return true;
                }
                return false;
            case 15:
                // Kind 15 passes only events whose message type is 46; getType returns a boxed
                // Integer, so a null type throws on unboxing.
                if (((ChatEvent) object).message.getType().intValue() == 46) {
                    return true;
                }
                return false;
            case 16:
                ChatEvent chatEvent = (ChatEvent) object;
                try {
                    // Kind 16 converts the message to a view model and passes it only when time is
                    // 1 and user is a ParsedAnswerMessage; any exception during the conversion or
                    // the checks rejects the event instead of propagating.
                    ChatMessage vm = MessageUtils.toViewModel(chatEvent.message);
                    if (vm.time == 1 && (vm.user instanceof ParsedAnswerMessage)) {
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    return false;
                }
            default:
                // Default kinds pass only events whose message type is 0.
                if (((ChatEvent) object).message.getType().intValue() == 0) {
                    return true;
                }
                return false;
        }
    }

    public final Object read(JsonReader jsonReader) throws IOException {
        // Fields gather in the builder as keys arrive in any order, and the record is built once
        // the whole object has been read.
        BinaryImage.Builder builder = new BinaryImage.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // 65535 marks a key that matched none of the cases, which sends it to skipValue in the
            // second switch.
            char c = 65535;
            // Matching on the hash first and then on equals stops a different key with a colliding
            // hash from being taken for a known field.
            switch (nextName.hashCode()) {
                case 3373707:
                    if (nextName.equals("name")) {
                        c = 0;
                        break;
                    }
                    break;
                case 3530753:
                    if (nextName.equals("size")) {
                        c = 1;
                        break;
                    }
                    break;
                case 3601339:
                    if (nextName.equals("uuid")) {
                        c = 2;
                        break;
                    }
                    break;
                case 387939289:
                    if (nextName.equals("baseAddress")) {
                        c = 3;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    String nextString = jsonReader.nextString();
                    // A null name is rejected here, before it can reach the builder.
                    Objects.requireNonNull(nextString, "Null name");
                    builder.name = nextString;
                    break;
                case 1:
                    builder.size = jsonReader.nextLong();
                    break;
                case 2:
                    // The decoded bytes are read as UTF-8 text.
                    byte[] decode = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    builder.uuid = new String(decode, Report.UTF_8);
                    break;
                case 3:
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                default:
                    // An unknown key has its whole value skipped, nested values included, so the
                    // reader stays on the next name; for {"name":"a","size":8,"x":[1]} name and
                    // size are set and x is dropped.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    public final BaseCommonFragment[] getExtensions() {
        // Kind 3 returns the primary extension and every other kind the default one; each call
        // creates a new one-element array and a new extension.
        switch (this.kind) {
            case 3:
                return new BaseCommonFragment[]{new PrimaryExtension()};
            default:
                return new BaseCommonFragment[]{new DefaultExtension()};
        }
    }

    public SyncTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Every emission this source makes comes from ApiProvider.subscribe; the emitter is handed
        // on unchanged.
        ApiProvider.subscribe(emitter);
    }

    // Accepts the ids "COMM" and "MLLT"; with version 2 only the first three characters are compared.
    public final boolean matchesCode(int version, int id0, int id1, int id2, int id3) {
        // version is consulted only after the first three values have already matched one of the
        // two ids.
        if ((id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2))) {
            return true;
        }
        return false;
    }

    /**
     * Input that is not a ReleasableResource throws ClassCastException instead of being released.
     */
    public final void release(Object resource) {
        ((ReleasableResource) resource).release();
    }
}
