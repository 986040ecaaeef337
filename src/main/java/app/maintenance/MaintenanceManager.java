package app.maintenance;

import android.annotation.SuppressLint;

import actions.CompletionActions;

import background.BackgroundSchedulers;

import chat.MessageFlags;

import com.live.videochat.module.api.ApiConsumer;
import com.live.videochat.module.api.ApiProvider;

import consumers.EventConsumer;

import disposal.DisposableBag;

import events.ChatEvents;

import functions.ErrorConsumer;
import functions.EventFilter;
import functions.StatusErrorConsumer;
import functions.StreamFilter;

import java.util.concurrent.atomic.AtomicBoolean;

import messages.ChatEventType;
import messages.EventTypeFilter;
import messages.FlagFilter;

import operators.FilteredPipeline;
import operators.WrappedPipeline;

import reactive.Pipeline;

import threading.UiSchedulers;

/**
 * Process-wide holder for maintenance state. The flags record whether a status request is in
 * flight and whether the maintenance or the pre-maintenance dialog has been shown.
 */
public final class MaintenanceManager {
   public static MaintenanceManager sInstance;

   public DisposableBag disposables = new DisposableBag();
   public AtomicBoolean requesting = new AtomicBoolean(false);
   public AtomicBoolean dialogShown = new AtomicBoolean(false);
   public AtomicBoolean prepareShown = new AtomicBoolean(false);

   /**
    * Subscribes once per instance. The filters apply in this order: stream filter, MessageAdded
    * events, flag mask with bit 8 added, then event filter. The subscription lives in disposables.
    */
   public MaintenanceManager() {
      EventConsumer onEvent = new EventConsumer(this, 17);
      Pipeline source = ChatEvents.get().sourceOnMain();
      FilteredPipeline filtered = new FilteredPipeline<>(source, StreamFilter.INSTANCE);
      FilteredPipeline messagesAdded = new FilteredPipeline<>(filtered, new EventTypeFilter(ChatEventType.MessageAdded));
      FilteredPipeline flagged = new FilteredPipeline<>(messagesAdded, new FlagFilter(MessageFlags.DEFAULT_MASK | 8));
      this.disposables.add(new FilteredPipeline<>(flagged, EventFilter.INSTANCE)
              .runOn(UiSchedulers.main())
              .listen(onEvent, ErrorConsumer.INSTANCE, CompletionActions.DEFAULT));
   }

   /**
    * Creates the single instance lazily. Each construction subscribes to chat events, so a second
    * instance would see every event twice.
    */
   public static synchronized MaintenanceManager getInstance() {
      if (sInstance == null) {
         synchronized (MaintenanceManager.class) {
            if (sInstance == null) {
               sInstance = new MaintenanceManager();
            }
         }
      }

      return sInstance;
   }

   @SuppressLint("CheckResult")
   public final void requestStatus() {
      this.requesting.get();
      // Skips the call while a request is already marked as running.
      if (this.requesting.get()) {
         return;
      }
      this.requesting.set(true);
      // The request runs on the IO scheduler and delivers on the main thread. It is not tied to
      // any lifecycle.
      Pipeline status = ApiProvider.requestMaintenanceStatus()
              .runOn(BackgroundSchedulers.IO)
              .deliverOn(UiSchedulers.main());
      new WrappedPipeline<>(status)
              .listen(new ApiConsumer(this, 20),
                      new StatusErrorConsumer(this, 16),
                      CompletionActions.DEFAULT);
   }
}
