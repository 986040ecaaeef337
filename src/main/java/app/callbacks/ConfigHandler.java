/*
 * Packs several small callbacks into one final class whose instances differ only by the int kind
 * set at construction. Callers use the shared KIND_n constants. Most methods take a plain Object
 * and cast it to the type they need, so what an instance does depends on the interface it is
 * called through. In test, createAdapters and accept it also depends on kind. A caller must pass
 * the argument type that its interface and kind expect, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import co.weldania.core.dao.Message;

import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.coin.DialogRechargeAdapter;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.home.ProfileEditCallbacks;
import com.live.videochat.utility.WordFilterLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics3.Analytics;

import app.billing.placement.Placement;

import app.vip.ui.VipItemAdapter;

import app.chat.message4.ChatManager;

import chat.event.ChatEvent;
import chat.event.DataEvent;

import app.rx.executor.EffectRunnable;


import frames.FrameAdapter;

import io.reactivex.functions.Predicate;
import functions.ResultConsumer;

import json.JsonParsers;

import listeners.PlayerListener;

import media.AdapterFactory;
import media.FormatAdapter;

import mediautil.ListenerRegistry;

import streams.StreamAdapter;

/**
 * Bundles several small callbacks in one class; {@link #kind} selects which behaviour runs.
 */
public final class ConfigHandler
    implements io.reactivex.functions.Function, Analytics.ValueExtractor, ResultConsumer, ProfileEditCallbacks.ItemClassResolver, Predicate, AdapterFactory, ListenerRegistry {
  /**
   * Shared instances, one for each kind from 0 to 18; kind is the only field, so a constant holds
   * no per-call state.
   */
  public static final ConfigHandler KIND_0 = new ConfigHandler(0);
  public static final ConfigHandler KIND_1 = new ConfigHandler(1);
  public static final ConfigHandler KIND_2 = new ConfigHandler(2);
  public static final ConfigHandler KIND_3 = new ConfigHandler(3);
  public static final ConfigHandler KIND_4 = new ConfigHandler(4);
  public static final ConfigHandler KIND_5 = new ConfigHandler(5);
  public static final ConfigHandler KIND_6 = new ConfigHandler(6);
  public static final ConfigHandler KIND_7 = new ConfigHandler(7);
  public static final ConfigHandler KIND_8 = new ConfigHandler(8);
  public static final ConfigHandler KIND_9 = new ConfigHandler(9);
  public static final ConfigHandler KIND_10 = new ConfigHandler(10);
  public static final ConfigHandler KIND_11 = new ConfigHandler(11);
  public static final ConfigHandler KIND_12 = new ConfigHandler(12);
  public static final ConfigHandler KIND_13 = new ConfigHandler(13);
  public static final ConfigHandler KIND_14 = new ConfigHandler(14);
  public static final ConfigHandler KIND_15 = new ConfigHandler(15);
  public static final ConfigHandler KIND_16 = new ConfigHandler(16);
  public static final ConfigHandler KIND_17 = new ConfigHandler(17);
  public static final ConfigHandler KIND_18 = new ConfigHandler(18);
  /**
   * Read by test, createAdapters and accept to choose a branch; it is final, so an instance never
   * changes behaviour.
   */
  public final int kind;
  
  public ConfigHandler(final int kind) {
    this.kind = kind;
  }
  
  @Override
  public final boolean test(final Object o) {
    // Every kind except 12 keeps only DataEvent instances whose options are set. For example, a
    // DataEvent with null options, or any other ChatEvent subtype, yields false.
    if (kind != 12) {
      final ChatEvent chatEvent = (ChatEvent)o;
      return chatEvent instanceof DataEvent && ((DataEvent)chatEvent).options != null;
    }
    final ChatEvent chatEvent2 = (ChatEvent)o;
    final Message message = chatEvent2.message;
    // Kind 12 passes events whose message has a sender that is not the current user; a null
    // message or null sender short-circuits to false before isMe is called.
    return message != null && message.getSender() != null && !chatEvent2.message.getSender().isMe();
  }
  
  @Override
  public final Class resolve(final Object o) {
    // SKUs with the SUBSCRIBE placement are shown with VipItemAdapter; every other placement,
    // including null, falls to DialogRechargeAdapter.
    return ((SkuItem)o).getSkuPlacement() == Placement.SUBSCRIBE ? VipItemAdapter.class : DialogRechargeAdapter.class;
  }
  
  @Override
  public final FormatAdapter[] createAdapters() {
    // Only kind 2 gets a StreamAdapter and every other kind gets a FrameAdapter; each call builds
    // a fresh array and adapter.
    if (kind != 2) {
      return new FormatAdapter[] { new FrameAdapter() };
    }
    return new FormatAdapter[] { new StreamAdapter() };
  }
  
  /** Returns the device form factor, or an empty string for a regular device. */
  public final String extract(final Object o) {
    final Context context = (Context)o;
    final int sdkInt = Build.VERSION.SDK_INT;
    // Checks run in order, so a device reporting both television and watch features gives "tv".
    // Automotive is checked only from API 23 and embedded only from API 26, so on API 22 an
    // automotive device falls through to the empty string.
    return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
        : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
        : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
        : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
        : "";
  }
  
  @Override
  public final void accept(final Object o) {
    switch (kind) {
      case 6: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 8: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 9: {
        final co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread)o;
        return;
      }
      case 11: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 13: {
        final Throwable t = (Throwable)o;
        return;
      }
      case 14: {
        final List list = (List)o;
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
      default: {
        final String s = (String)o;
        final AtomicBoolean isLoading = WordFilterLoader.isLoading;
        return;
      }
    }
  }
  
  @Override
  public final Object apply(final Object o) {
    // Advances one row and returns the boxed boolean, so false means the cursor has moved past its
    // last row; no column is read.
    return ((Cursor)o).moveToNext();
  }
  
  @Override
  public final Object read(final JsonReader jsonReader) throws java.io.IOException {
    // Delegates to JsonParsers.parseEntry; an IOException from the reader reaches the caller
    // unchanged.
    return JsonParsers.parseEntry(jsonReader);
  }
  
  /**
   * Forwards to onEvent; the argument must be a PlayerListener.
   */
  public final void release(final Object o) {
    ((PlayerListener)o).onEvent();
  }
}
