/*
 * Packs unrelated callbacks into one class whose instances differ only by kind and are shared
 * through the KIND_n constants. Each method casts its Object argument to the type it expects.
 * accept, createAdapters and read branch on kind, while test, apply, subscribe and release behave
 * the same for every kind. The most involved branch, kind 14 of accept, unwraps a chat message and
 * reports story-receipt details to analytics, and still reports when reading them fails.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.JsonReader;

import co.weldania.core.dao.Message;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.discovery.HotAnchorFragment;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.quickmatch.widgets.QuickMatchLayout;
import com.live.videochat.utility.WordFilterLoader;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics3.EventTracker;
import app.chat.answer.ParsedAnswerMessage;
import app.chat.message3.MessageConsumer;
import app.maintenance.MaintenanceDialog;
import app.prop.cache.PropResourceCache;
import app.transport.Encoding;

import chat.event.ChatEvent;

import chunks.ChunkAdapter;

import io.reactivex.functions.Predicate;
import functions.ResultConsumer;

import json.JsonParsers;

import listeners.PlayerListener;

import media.AdapterFactory;
import media.FormatAdapter;

import mediautil.ListenerRegistry;

import app.chat.message2.MessageUtils;

import packets.PacketAdapter;

import reactive.Emitter;
import reactive.OnSubscribe;
import app.account.SessionManager;

import tracks.TrackAdapter;

import app.chat.message.model.BaseMessage;
import app.chat.message2.MessageParser;
import app.common.chat.util.AppContext;

/**
 * Bundles several small callbacks in one class; {@link #kind} selects which behaviour runs.
 */
public final class MultiHandler
    implements io.reactivex.functions.Function, OnSubscribe, ResultConsumer, Predicate, AdapterFactory, ListenerRegistry {
  /**
   * Shared instances keyed by kind; kind is the only field, so each constant can be handed to many
   * callers.
   */
  public static final MultiHandler KIND_0 = new MultiHandler(0);
  public static final MultiHandler KIND_1 = new MultiHandler(1);
  public static final MultiHandler KIND_7 = new MultiHandler(7);
  public static final MultiHandler KIND_8 = new MultiHandler(8);
  public static final MultiHandler KIND_9 = new MultiHandler(9);
  public static final MultiHandler KIND_10 = new MultiHandler(10);
  public static final MultiHandler KIND_11 = new MultiHandler(11);
  public static final MultiHandler KIND_12 = new MultiHandler(12);
  public static final MultiHandler KIND_13 = new MultiHandler(13);
  public static final MultiHandler KIND_14 = new MultiHandler(14);
  public static final MultiHandler KIND_15 = new MultiHandler(15);
  public static final MultiHandler KIND_16 = new MultiHandler(16);
  public static final MultiHandler KIND_17 = new MultiHandler(17);
  public static final MultiHandler KIND_18 = new MultiHandler(18);
  public static final MultiHandler KIND_19 = new MultiHandler(19);
  public final int kind;

  public MultiHandler(final int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object o) {
    switch (kind) {
      case 8: {
        final Throwable t = (Throwable) o;
        return;
      }
      case 9: {
        final Throwable t = (Throwable) o;
        return;
      }
      case 10: {
        final VCProto.StoryQuestionTextResponse response = (VCProto.StoryQuestionTextResponse) o;
        return;
      }
      case 11: {
        final Throwable t = (Throwable) o;
        final int defaultPosition = HotAnchorFragment.DEFAULT_POSITION;
        return;
      }
      case 12: {
        final Throwable t = (Throwable) o;
        return;
      }
      case 13: {
        final ChatEvent chatEvent = (ChatEvent) o;
        // Any chat event triggers a main-info request through SessionManager with a null argument;
        // the event's contents are not read.
        SessionManager.getInstance().requestMainInfo(null);
        return;
      }
      case 14: {
        // Reports the received story message; the sender stays empty when it cannot be read.
        final ChatEvent chatEvent = (ChatEvent) o;
        // These defaults are what gets reported when a step fails: "UnKnown Id" and step -1 remain
        // unless the message unwraps to a MessageParser.
        String identifyName = "UnKnown Id";
        int step = -1;
        String entityId = "";
        String error = "";
        try {
          final BaseMessage viewModel = AppContext.wrapMessage(chatEvent.message);
          // Only a wrapped message whose lastUpdated is exactly 1 and whose parent is a
          // MessageParser supplies step and identifyName.
          if (viewModel.lastUpdated == 1L) {
            final Object content = viewModel.parent;
            if (content instanceof MessageParser) {
              final MessageParser parsedAnswerMessage = (MessageParser) content;
              step = parsedAnswerMessage.step;
              identifyName = parsedAnswerMessage.identifyName;
            }
          }
          // Read after the parser fields, so when the sender is null the step and name are already
          // captured; the exception then sets error, and entityId stays empty.
          entityId = chatEvent.message.getSender().getEntityID();
        }
        catch (Exception ex) {
          // One catch covers a null message, a null sender or a failed wrap alike; only the string
          // form of the exception is kept.
          error = ex.toString();
        }
        finally {
          // In finally, so one report is sent for each event whether or not the body threw. For
          // example, a null sender gives entityId "", the parsed step and name, and the
          // NullPointerException text as error.
          EventTracker.reportFalseStoryReceive(entityId, identifyName, step, error);
        }
        return;
      }
      case 15: {
        final Throwable t = (Throwable) o;
        final int defaultIndex = MaintenanceDialog.DEFAULT_INDEX;
        return;
      }
      case 17: {
        // Hands the throwable to QuickMatchLayout.handleError.
        QuickMatchLayout.handleError((Throwable) o);
        return;
      }
      case 18: {
        final String s = (String) o;
        final AtomicBoolean isLoading = WordFilterLoader.isLoading;
        return;
      }
      default: {
        final Boolean b = (Boolean) o;
        // Kinds with no case of their own (0, 1, 7, 16 and 19) land here; whatever Boolean is
        // passed, the cache flag becomes false.
        PropResourceCache.initialized = false;
        return;
      }
    }
  }

  @Override
  public final Object apply(final Object o) {
    final Cursor cursor = (Cursor) o;
    // Returns column 0 of the next row as a Long, or null once the cursor is exhausted. For
    // example, a one-row cursor holding 42 gives 42 on the first call and null on the second.
    return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
  }

  @Override
  public final boolean test(final Object o) {
    final ChatEvent chatEvent = (ChatEvent) o;
    final Message message = chatEvent.message;
    // The same rule for every kind: only events whose message and sender exist and whose sender is
    // not the current user pass, and the null checks short-circuit before isMe.
    return message != null && message.getSender() != null && !chatEvent.message.getSender().isMe();
  }

  @Override
  public final FormatAdapter[] createAdapters() {
    // Kind 2 gets a ChunkAdapter, kind 3 a TrackAdapter built from 0, nulls and an empty list, and
    // every other kind a PacketAdapter; each call builds fresh instances.
    switch (kind) {
      case 2:
        return new FormatAdapter[] { new ChunkAdapter() };
      case 3:
        return new FormatAdapter[] { new TrackAdapter(0, null, null, null, Collections.emptyList(), null) };
      default:
        return new FormatAdapter[] { new PacketAdapter() };
    }
  }

  @Override
  public final void subscribe(final Emitter emitter) {
    // Every kind hands the emitter to ApiProvider.provide unchanged.
    ApiProvider.provide(emitter);
  }

  @Override
  public final Object read(final JsonReader jsonReader) throws IOException {
    // Only kind 5 uses parseItem and all other kinds use parseValue; reader IOExceptions reach the
    // caller.
    if (kind != 5) {
      return JsonParsers.parseValue(jsonReader);
    }
    return JsonParsers.parseItem(jsonReader);
  }

  /**
   * Calls onEvent on the listener for every kind.
   */
  public final void release(final Object o) {
    ((PlayerListener) o).onEvent();
  }
}
