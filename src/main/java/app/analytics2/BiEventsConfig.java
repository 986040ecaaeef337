package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Reads the event settings once, at construction. The fields are volatile so a value replaced on
 * another thread is seen without locking.
 */
public final class BiEventsConfig {
   public volatile Set<String> acceptEvents;
   public volatile boolean enabled;
   public final BiEventsConfig.EventsPrefsProvider store;

   public BiEventsConfig(Context context) {
      this.store = new BiEventsConfig.EventsPrefsProvider(context.getApplicationContext());
      // This is null when no set is stored, so callers must handle null.
      this.acceptEvents = this.store.getPreferences().getStringSet("bi_accept_events", (Set)null);
      // Events stay enabled unless false was stored.
      this.enabled = this.store.getPreferences().getBoolean("enable_bi_events", true);
   }

   public final class EventsPrefsProvider {
      public Context context;

      public EventsPrefsProvider(Context context) {
         this.context = context.getApplicationContext();
      }

      public final SharedPreferences getPreferences() {
         return this.context.getSharedPreferences("events_control", Context.MODE_PRIVATE);
      }
   }
}
