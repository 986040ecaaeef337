/*
 * Process-wide singleton for maintenance state: atomic flags record whether a status request is in
 * progress and whether the maintenance or coming-soon dialog has been shown, the last two being
 * set by those dialogs. On creation it subscribes to the session event bus and hands matching
 * new-message events to a TaskDispatcher bound to this manager. requestStatus fetches the server
 * status, routing success and failure to callbacks that also receive this manager.
 */
package app.maintenance;

import android.annotation.SuppressLint;

import app.callbacks.CallbackDispatcher;
import app.dispatch.TaskDispatcher;
import app.session.UserSession;

import chat.event.ChatEvent;
import chat.event.EventType;
import chat.event.EventTypeFilter;
import chat.event.ThreadTypeFilter;

import moderation.MessageFlags;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.MultiActionCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MaintenanceManager {
   public static MaintenanceManager sInstance;

   /**
    * Holds the bus subscription created in the constructor.
    */
   public CompositeDisposable disposables = new CompositeDisposable();
   public AtomicBoolean requesting = new AtomicBoolean(false);
   public AtomicBoolean dialogShown = new AtomicBoolean(false);
   public AtomicBoolean prepareShown = new AtomicBoolean(false);

   public MaintenanceManager() {
      TaskDispatcher onEvent = new TaskDispatcher(this, 17);
      // Events pass the filters in order: non-null, type MessageAdded, the thread-type mask, then
      // MessageAdded again with message type 23; only events passing all of them reach onEvent.
      this.disposables.add(UserSession.getBus().sourceOnMain()
              .filter((Predicate<ChatEvent>) event -> event != null)
              .filter(new EventTypeFilter(EventType.MessageAdded))
              .filter(new ThreadTypeFilter(MessageFlags.DEFAULT_MASK | 8))
              .filter((Predicate<ChatEvent>) event -> event.type == EventType.MessageAdded && event.message.getType() == 23)
              .subscribeOn(AndroidSchedulers.mainThread())
              .subscribe(onEvent, Functions.emptyConsumer(), Functions.EMPTY_ACTION));
   }

   /**
    * Lazily creates the single instance; the first call also starts the bus subscription.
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
      // While requesting is true, a further call returns at once, so no duplicate status request
      // is sent.
      if (this.requesting.get()) {
         return;
      }
      this.requesting.set(true);
      // The network call runs on io; success goes to MultiActionCallback and errors to
      // CallbackDispatcher, both on the main thread.
      ApiProvider.requestMaintenanceStatus()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new MultiActionCallback(this, 20),
                      new CallbackDispatcher(this, 16),
                      Functions.EMPTY_ACTION);
   }
}
