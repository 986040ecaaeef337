/*
 * One final class serves as error callback, consumer, observable source, mapping function,
 * predicate and JSON reader. The int kind, fixed at construction, decides which branch accept,
 * test, apply and onPlayerEvent take. Shared instances sit in static fields named by kind, and
 * several aliases point at the kind-0 instance. The remaining methods ignore kind and do small
 * tasks: reading the installer name, parsing a fragment from JSON, creating track readers,
 * forwarding back presses and choosing a view binder class.
 */
package transport;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.live.videochat.App;
import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.live.fragment.LiveCallFragment;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import app.account.SessionManager;
import app.account.UserInfoListener;
import app.chat.message4.ChatManager;
import params.EventParams;
import app.chat.ui.handlers.MessageChatFragment;
import app.analytics3.EventTracker;
import app.transport.Encoding;
import app.transport.ErrorCallback;
import app.chat.webjump.WebJumpViewBinder;

import storage.CacheManager;

import player.PlayerListener;

import app.analytics3.Analytics;

import reportjson.FrameParser;

import reportmodel.BaseCommonFragment;
import reportmodel.TaskConstants;

import chat.message.ShareCardMessage;

import com.live.videochat.ui.widgets.BackPressHandler;

import media.TrackReader;
import mediautil.ListenerRegistry;

import app.rx.executor.EffectRunnable;

import chat.event.ChatEvent;
import chat.event.DataEvent;

import functions.ResultConsumer;

import io.reactivex.functions.Function;



import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;

import readers.TimedTrackReader;

import app.video.history.list.VideoHistoryFragment;

/**
 * Shared implementation of several callback interfaces; {@code kind} selects the behaviour.
 */
public final class DispatchCallback
        implements ErrorCallback, ResultConsumer, ObservableOnSubscribe, Function, Predicate, ListenerRegistry {

    /**
     * Kind 0 has no explicit case, so every switch takes its default branch: accept prints a
     * Throwable's stack trace, test checks for null, apply concatenates cursor blobs and
     * onPlayerEvent calls onSeekProcessed.
     */
    public static final DispatchCallback KIND_0 = new DispatchCallback(0);
    /** The instance callers take as an ObservableOnSubscribe (subscribe does not read the kind). */
    public static final DispatchCallback INSTANCE = KIND_0;
    /** Error consumers of kind 0 (accept's default branch: prints the error's stack trace). */
    public static final DispatchCallback ON_ERROR = KIND_0;
    /**
     * These aliases are the same object as KIND_0, so they compare equal with == and behave
     * identically.
     */
    public static final DispatchCallback ERROR_CONSUMER = KIND_0;
    public static final DispatchCallback DEFAULT = KIND_0;
    public static final DispatchCallback MAIN_THREAD = KIND_0;
    public static final DispatchCallback KIND_1 = new DispatchCallback(1);
    public static final DispatchCallback KIND_2 = new DispatchCallback(2);
    /**
     * Kind 3 is the only kind for which onPlayerEvent reports a position discontinuity instead of
     * a processed seek.
     */
    public static final DispatchCallback KIND_3 = new DispatchCallback(3);
    public static final DispatchCallback KIND_5 = new DispatchCallback(5);
    public static final DispatchCallback KIND_7 = new DispatchCallback(7);
    public static final DispatchCallback KIND_8 = new DispatchCallback(8);
    public static final DispatchCallback KIND_9 = new DispatchCallback(9);
    public static final DispatchCallback KIND_10 = new DispatchCallback(10);
    public static final DispatchCallback KIND_11 = new DispatchCallback(11);
    public static final DispatchCallback KIND_12 = new DispatchCallback(12);
    public static final DispatchCallback KIND_13 = new DispatchCallback(13);
    public static final DispatchCallback KIND_14 = new DispatchCallback(14);
    public static final DispatchCallback KIND_15 = new DispatchCallback(15);
    public static final DispatchCallback KIND_16 = new DispatchCallback(16);
    public static final DispatchCallback KIND_17 = new DispatchCallback(17);
    public static final DispatchCallback KIND_18 = new DispatchCallback(18);
    public static final DispatchCallback KIND_19 = new DispatchCallback(19);
    public static final DispatchCallback KIND_20 = new DispatchCallback(20);
    public static final DispatchCallback KIND_21 = new DispatchCallback(21);
    public static final DispatchCallback KIND_22 = new DispatchCallback(22);
    public static final DispatchCallback KIND_23 = new DispatchCallback(23);
    public static final DispatchCallback KIND_24 = new DispatchCallback(24);
    public static final DispatchCallback KIND_25 = new DispatchCallback(25);
    public static final DispatchCallback KIND_26 = new DispatchCallback(26);
    public static final DispatchCallback KIND_27 = new DispatchCallback(27);
    public static final DispatchCallback KIND_28 = new DispatchCallback(28);

    /**
     * Branch selector for accept, test, apply and onPlayerEvent; a kind without its own case takes
     * each switch's default.
     */
    public final int kind;

    public DispatchCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the exception for every kind, so errors passed here are neither logged nor rethrown.
     */
    @Override
    public void onError(Exception e) {
        // no-op
    }

    /**
     * Each case casts value to the type its kind expects, so a value of another type throws
     * ClassCastException. The branches with visible output are kind 10 and the default, which
     * print a stack trace, and kind 26, which sends a tracking event.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 9:
                Throwable throwable9 = (Throwable) value;
                App app = App.instance;
                break;

            case 10:
                Throwable throwable10 = (Throwable) value;
                throwable10.printStackTrace();
                break;

            case 13:
                Boolean aBoolean = (Boolean) value;
                HashSet shownTipKeys = MessageChatFragment.feedbackPromptKeys;
                break;

            case 14:
                Throwable throwable14 = (Throwable) value;
                break;

            case 15:
                Throwable throwable15 = (Throwable) value;
                break;

            case 18:
                ChatEvent event18 = (ChatEvent) value;
                break;

            case 19:
                VCProto.AttributionResponse response = (VCProto.AttributionResponse) value;
                break;

            case 20:
                Throwable throwable20 = (Throwable) value;
                break;

            case 21:
                Objects.toString((VCProto.EvaluateResponse) value);
                break;

            case 22:
                Throwable throwable22 = (Throwable) value;
                break;

            case 23:
                Throwable throwable23 = (Throwable) value;
                break;

            case 24:
                Throwable throwable24 = (Throwable) value;
                break;

            // Only DataEvent instances are reported; other ChatEvents and a null value pass
            // through with no effect.
            case 26:
                ChatEvent event26 = (ChatEvent) value;
                if (event26 instanceof DataEvent) {
                    DataEvent tradeEvent = (DataEvent) event26;
                    String text = tradeEvent.options.localNote;
                    String targetJid = tradeEvent.extra;
                    // The map is filled through an EventParams cast, so newEventParams must return
                    // an EventParams or the cast throws.
                    Map<String, String> params = EventTracker.newEventParams();
                    String currentJid = SessionManager.getCurrentJid();
                    EventParams eventParams = (EventParams) params;
                    eventParams.put("user_jid", currentJid);
                    eventParams.put("target_jid", targetJid);
                    eventParams.put("text", text);
                    // Example: a DataEvent with extra t1 and localNote hi sends user_jid from
                    // SessionManager, target_jid t1 and text hi.
                    EventTracker.sendEvent("event_receive_tradeword_lose", params);
                }
                break;

            case 27:
                Throwable throwable27 = (Throwable) value;
                break;

            default:
                Throwable defaultThrowable = (Throwable) value;
                defaultThrowable.printStackTrace();
                break;
        }
    }

    /**
     * Ignores kind: it refreshes the device-info cache on the subscribing thread, then completes
     * without emitting any item, so downstream sees only onComplete.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        DeviceInfoCache.get().refresh();
        emitter.onComplete();
    }

    /**
     * Kinds 16 and the default pass any non-null event; kind 17 drops events whose message type is
     * 12.
     */
    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 16:
                ChatEvent event16 = (ChatEvent) value;
                return event16 != null;

            case 17:
                ChatEvent event17 = (ChatEvent) value;
                // No null check here, so kind 17 needs a non-null event whose message and type are
                // both non-null.
                return event17.message.getType().intValue() != 12;

            default:
                return (ChatEvent) value != null;
        }
    }

    /**
     * Returns the installer package that PackageManager records for this app, passed through
     * FirebaseCommonRegistrar.safeValue, or an empty string when none is recorded.
     */
    public String getInstallerName(Object param) {
        Context context = (Context) param;
        PackageManager pm = context.getPackageManager();
        String pkgName = context.getPackageName();
        String installer = pm.getInstallerPackageName(pkgName);
        return installer != null ? FirebaseCommonRegistrar.safeValue(installer) : "";
    }

    public void onPlayerEvent(PlayerListener.Listener listener) {
        switch (kind) {
            case 3:
                listener.onPositionDiscontinuity(1);
                break;
            default:
                listener.onSeekProcessed();
                break;
        }
    }

    /**
     * Keys may come in any order. Unknown keys are skipped with skipValue, and a repeated key
     * overwrites the earlier value. Example: {"name":"a","frames":[f1,f2],"x":1} sets name a and
     * two parsed frames, skips x and leaves importance unset by this method.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        BaseCommonFragment.Builder builder = new BaseCommonFragment.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "name":
                    String name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = name;
                    break;
                case "frames":
                    // Frames keep array order; each FrameParser.parse call must consume exactly
                    // one element so that hasNext sees the next one.
                    ArrayList results = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        results.add(FrameParser.parse(reader));
                    }
                    reader.endArray();
                    builder.frames = new TaskConstants<>(results);
                    break;
                case "importance":
                    builder.importance = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    /**
     * Each call builds a new array holding one TimedTrackReader, so callers never share a reader;
     * the argument equals Long.MIN_VALUE + 1.
     */
    public TrackReader[] createReaders() {
        return new TrackReader[]{new TimedTrackReader(-9223372036854775807L)};
    }

    /**
     * A handler that is not a BackPressHandler throws ClassCastException.
     */
    public void dispatchBackPress(Object handler) {
        ((BackPressHandler) handler).onBackPressed();
    }

    /**
     * Returns WebJumpViewBinder.class for every message; the cast only checks that the argument is
     * a ShareCardMessage.
     */
    public Class getModelClass(Object param) {
        ShareCardMessage message = (ShareCardMessage) param;
        return WebJumpViewBinder.class;
    }

    /**
     * Kind 1 throws a CacheManager with the Throwable as its cause; CacheManager must be unchecked
     * because apply declares no exceptions. Every other kind treats value as a Cursor.
     */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                Throwable throwable = (Throwable) value;
                throw new CacheManager("Timed out while trying to acquire the lock.", throwable);

            default:
                Cursor cursor = (Cursor) value;
                // Concatenates the blobs of all rows into one array.
                ArrayList bytesArray = new ArrayList<>();
                // The first pass sums blob lengths so the result is allocated once at its exact
                // size. An empty cursor yields a zero-length array, and a null blob throws at
                // bytes.length.
                int size = 0;
                // Reads from the cursor's current position onward and never closes it; the caller
                // keeps ownership, and the cursor ends past the last row.
                while (cursor.moveToNext()) {
                    byte[] bytes = cursor.getBlob(0);
                    bytesArray.add(bytes);
                    size += bytes.length;
                }
                byte[] fullPayload = new byte[size];
                int pos = 0;
                // Example: blobs of 3 and 2 bytes give size 5; the first is copied to offsets 0 to
                // 2 and the second to offsets 3 to 4, keeping row order.
                for (int i = 0; i < bytesArray.size(); ++i) {
                    byte[] payload = (byte[]) bytesArray.get(i);
                    System.arraycopy(payload, 0, fullPayload, pos, payload.length);
                    pos += payload.length;
                }
                return fullPayload;
        }
    }
}
