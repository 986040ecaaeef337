/*
 * Packs many unrelated callbacks into one class whose instances differ only by kind and are shared
 * through the KIND_n constants. The longer paths are these. A valid web-jump response becomes a
 * link-card message in the help-service thread, built on a background scheduler and observed on
 * the main thread. Cursor rows become transport contexts with decoded priorities and Base64
 * extras. A JSON object becomes a file payload. Each kind also chooses a media format adapter.
 * Every method casts its Object arguments, so callers must pass the types the chosen kind expects.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Pair;
import co.weldania.core.dao.Message;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.mine.BaseFollowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import app.callback2.EmptyAction;
import app.analytics3.Analytics;

import app.analytics3.EventTracker;
import app.transport.Encoding;
import app.transport.Priority;


import chat.event.ChatEvent;

import app.chat.data.ServiceConfig;

import app.chat.thread.ConversationListFragment;

import files.FilePayload;

import functions.Combiner;
import io.reactivex.functions.Predicate;
import functions.ResultConsumer;

import json.JsonParsers;

import app.chat.rx.LinkCardMessageInserter;

import listeners.PlayerListener;

import media.AdapterFactory;
import media.FormatAdapter;

import mediautil.ListenerRegistry;
import mediautil.TimeAdjuster;

import app.chat.message2.ChatComponents;

import io.reactivex.Single;

import packets.Frame;
import packets.PacketStreamAdapter;
import packets.TransportStreamAdapter;

import priority.PriorityCodes;

import reactive.StreamEmitter;
import reactive.StreamOnSubscribe;

import schedulers.SchedulerHolder;

import storage.CacheManager;

import tags.TagDecoder;

import tracks.SampleTrackAdapter;

import transport.RankItem;
import transport.TransportContext;

import mainthread.SchedulerProvider;
/**
 * Bundles several small callbacks in one class; {@link #kind} selects which behaviour runs.
 */
public final class MultiTaskHandler
    implements io.reactivex.functions.Function, Analytics.ValueExtractor, SuccessContinuation, ResultConsumer, Predicate, AdapterFactory, ListenerRegistry, StreamOnSubscribe, Combiner, TagDecoder {
  /**
   * Shared instances keyed by kind; kind is the only field, so no constant carries per-call state.
   */
  public static final MultiTaskHandler KIND_0 = new MultiTaskHandler(0);
  public static final MultiTaskHandler KIND_1 = new MultiTaskHandler(1);
  public static final MultiTaskHandler KIND_2 = new MultiTaskHandler(2);
  public static final MultiTaskHandler KIND_7 = new MultiTaskHandler(7);
  public static final MultiTaskHandler KIND_8 = new MultiTaskHandler(8);
  public static final MultiTaskHandler KIND_9 = new MultiTaskHandler(9);
  public static final MultiTaskHandler KIND_10 = new MultiTaskHandler(10);
  public static final MultiTaskHandler KIND_11 = new MultiTaskHandler(11);
  public static final MultiTaskHandler KIND_12 = new MultiTaskHandler(12);
  public static final MultiTaskHandler KIND_13 = new MultiTaskHandler(13);
  public static final MultiTaskHandler KIND_14 = new MultiTaskHandler(14);
  public static final MultiTaskHandler KIND_15 = new MultiTaskHandler(15);
  public static final MultiTaskHandler KIND_16 = new MultiTaskHandler(16);
  public static final MultiTaskHandler KIND_17 = new MultiTaskHandler(17);
  public static final MultiTaskHandler KIND_18 = new MultiTaskHandler(18);
  public static final MultiTaskHandler KIND_19 = new MultiTaskHandler(19);
  public static final MultiTaskHandler KIND_20 = new MultiTaskHandler(20);
  public static final MultiTaskHandler KIND_21 = new MultiTaskHandler(21);
  public static final MultiTaskHandler KIND_22 = new MultiTaskHandler(22);
  public static final MultiTaskHandler KIND_23 = new MultiTaskHandler(23);
  public static final MultiTaskHandler KIND_24 = new MultiTaskHandler(24);
  public static final MultiTaskHandler KIND_25 = new MultiTaskHandler(25);
  public static final MultiTaskHandler KIND_27 = new MultiTaskHandler(27);
  public static final MultiTaskHandler KIND_28 = new MultiTaskHandler(28);
  public final int kind;
  
  public MultiTaskHandler(final int kind) {
    this.kind = kind;
  }
  
  @Override
  public final void accept(final Object o) {
    switch (kind) {
      case 13: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 14: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 15: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 17: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 18: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 19: {
        // Inserts the web jump info as a link card into the help service conversation.
        final VCProto.WebJumpInfoResponse webJumpInfoResponse = (VCProto.WebJumpInfoResponse)o;
        // All three must hold: a non-null response, status 1 and a non-null info. Otherwise a
        // failure is reported with an empty URL and a fixed reason, and no message is inserted.
        if (webJumpInfoResponse != null && webJumpInfoResponse.status == 1 && webJumpInfoResponse.info != null) {
          // Success is reported as soon as the response is valid and before the help-service
          // check, so it is still recorded when the insert is skipped below.
          EventTracker.reportWebMessageLoadResult(true, webJumpInfoResponse.info.webUrl, "");
          final String webUrl = webJumpInfoResponse.info.webUrl;
          final String imageUrl = webJumpInfoResponse.info.imageUrl;
          final String messageTitle = webJumpInfoResponse.info.messageTitle;
          final String messageText = webJumpInfoResponse.info.messageText;
          final String xmppHelpService = ServiceConfig.shared.getXmppHelpService();
          // With no configured help-service id there is no thread to post to, so the branch
          // returns after the success report.
          if (TextUtils.isEmpty(xmppHelpService)) {
            return;
          }
          final Single<co.weldania.core.dao.Thread> contactSource = ChatComponents.getInstance().getContactHelper().getOrCreateThread(xmppHelpService);
          final LinkCardMessageInserter inserter = new LinkCardMessageInserter(xmppHelpService, messageText, webUrl, imageUrl, messageTitle);
          // Throws NullPointerException before any scheduling if the helper returned no Single.
          Objects.requireNonNull(contactSource);
          // Subscription happens on SchedulerHolder.background and results are observed on the
          // main thread. Both outcomes go to the EmptyAction handlers, so the caller gets no
          // result or error back.
          contactSource.map(inserter).subscribeOn(SchedulerHolder.background).observeOn(SchedulerProvider.mainThread())
              .subscribe(EmptyAction.IGNORE_RESULT, EmptyAction.IGNORE_ERROR);
        }
        else {
          EventTracker.reportWebMessageLoadResult(false, "", "webJumpInfoResponse == null || webJumpInfoResponse.status != 1 || webJumpInfoResponse.info == null");
        }
        return;
      }
      case 21: {
        final Throwable t = (Throwable)o;
        final int defaultFlag = ConversationListFragment.DEFAULT_FLAG;
        return;
      }
      case 22: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 24: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 25: {
        final Throwable t = (Throwable)o;
        return;
      }
      default: {
        ((Throwable)o).printStackTrace();
        return;
      }
    }
  }
  
  @Override
  public final Object apply(final Object o) {
    // Kind 0 is the timeout path: it wraps the given Throwable in a CacheManager with a fixed
    // message and throws it. Every other kind treats the argument as a Cursor.
    if (kind != 0) {
      // Builds one transport context per row: name, priority and optional Base64 extras.
      final Cursor cursor = (Cursor)o;
      final ArrayList list = new ArrayList<>();
      // Each row supplies column 1 as the transport name, column 2 as the priority code and column
      // 3 as the extras.
      while (cursor.moveToNext()) {
        final TransportContext.Builder builder = TransportContext.builder();
        builder.setTransportName(cursor.getString(1));
        // PriorityCodes maps the stored int code to a Priority value.
        final Priority priority = PriorityCodes.fromValue(cursor.getInt(2));
        // Fields are set directly on the builder cast to RankItem.Builder, so this relies on
        // TransportContext.builder returning that type; any other type throws ClassCastException.
        final RankItem.Builder rankBuilder = (RankItem.Builder)builder;
        rankBuilder.priority = priority;
        final String string = cursor.getString(3);
        // A null column leaves extras null rather than empty; flag 0 is Base64.DEFAULT.
        rankBuilder.extras = string == null ? null : Base64.decode(string, 0);
        list.add(rankBuilder.build());
      }
      // An empty cursor yields an empty list, never null.
      return list;
    }
    final Throwable t = (Throwable)o;
    throw new CacheManager("Timed out while trying to open db.", t);
  }
  
  @Override
  public final Object read(final JsonReader jsonReader) throws IOException {
    switch (kind) {
      case 9: {
        final FilePayload.Builder builder = new FilePayload.Builder();
        // Expects one JSON object whose fields may come in any order. Unknown fields are skipped,
        // and a missing field means its setter is never called.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
          final String nextName = jsonReader.nextName();
          Objects.requireNonNull(nextName);
          if (!nextName.equals("filename")) {
            if (!nextName.equals("contents")) {
              jsonReader.skipValue();
            }
            else {
              // Contents arrive as Base64 text and are stored as decoded bytes; flag 2 is
              // Base64.NO_WRAP.
              builder.setContents(Base64.decode(jsonReader.nextString(), 2));
            }
          }
          else {
            builder.setFilename(jsonReader.nextString());
          }
        }
        // Consumes the closing brace so the reader is left just past this object for the caller.
        jsonReader.endObject();
        return builder.build();
      }
      default: {
        // Every kind other than 9 delegates to JsonParsers.parseValue.
        return JsonParsers.parseValue(jsonReader);
      }
    }
  }
  
  @Override
  public final FormatAdapter[] createAdapters() {
    // Kind 3 gets a SampleTrackAdapter and kind 4 a PacketStreamAdapter. Every other kind gets a
    // TransportStreamAdapter built from 1, a TimeAdjuster(0L) and a new Frame. Each call builds
    // fresh instances.
    switch (kind) {
      case 3:
        return new FormatAdapter[] { new SampleTrackAdapter() };
      case 4:
        return new FormatAdapter[] { new PacketStreamAdapter() };
      default:
        return new FormatAdapter[] { new TransportStreamAdapter(1, new TimeAdjuster(0L), new Frame()) };
    }
  }
  
  public final String extract(final Object o) {
    // Reports the app's targetSdkVersion as text, so 30 becomes "30"; a null ApplicationInfo gives
    // the empty string.
    final ApplicationInfo applicationInfo = ((Context)o).getApplicationInfo();
    String s = "";
    if (applicationInfo != null) {
      s = String.valueOf(applicationInfo.targetSdkVersion);
    }
    return s;
  }
  
  @Override
  public final void subscribe(final StreamEmitter streamEmitter) {
    // Every kind hands the stream emitter to ApiProvider.provide unchanged.
    ApiProvider.provide(streamEmitter);
  }
  
  @Override
  public final boolean test(final Object o) {
    // Kinds 20 and 23 pass any non-null event and reject null. Every other kind passes only events
    // whose message has type 22, so a null message yields false, while a null event throws when
    // its message is read.
    if (kind != 20) {
      if (kind != 23) {
        final Message message = ((ChatEvent)o).message;
        return message != null && message.getType() == 22;
      }
      if ((ChatEvent)o != null) {
        return true;
      }
    }
    else {
      if ((ChatEvent)o != null) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final Task then(final Object o) {
    final com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse result = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse)o;
    return Tasks.forResult((Object)null);
  }
  
  @Override
  public final Object combine(final Object o, final Object o2) {
    // Pairs the recommend-friend-list response with the second value, unchanged.
    return new Pair<>((VCProto.RecommendFriendListResponse)o, o2);
  }
  
  @Override
  public final boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
    return false;
  }
  
  /**
   * Unlike the release methods in the other handler classes, this one calls onReset rather than
   * onEvent.
   */
  public final void release(final Object o) {
    ((PlayerListener)o).onReset();
  }
}
