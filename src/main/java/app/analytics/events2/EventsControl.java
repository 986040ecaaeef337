/*
 * Holds the filter that AmplitudeTracker.logEventRaw applies: an on/off flag plus a set of
 * accepted event names, where null accepts all. Both values are loaded from SharedPreferences at
 * construction, defaulting to enabled with no set. updateFromResponse replaces them from a server
 * response and writes them back. The fields are volatile, so a background update is seen by the
 * threads that log.
 */
package app.analytics.events2;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EventsControl {

    public final EventsPrefs prefs;
    /**
     * Null accepts every event; an empty set accepts none.
     */
    public volatile Set<String> acceptedEvents;
    public volatile boolean eventsEnabled;

    public EventsControl(Context context) {
        prefs = new EventsPrefs(context.getApplicationContext());
        // copy, the set returned by SharedPreferences must not be modified
        Set<String> storedEvents = prefs.getPrefs().getStringSet(EventsPrefs.KEY_ACCEPTED_EVENTS, null);
        acceptedEvents = storedEvents != null ? new HashSet<>(storedEvents) : null;
        eventsEnabled = prefs.getPrefs().getBoolean(EventsPrefs.KEY_BI_ENABLED, true);
    }

    /**
     * A null response, or a status other than 1, changes nothing. Enabled with no events sets null
     * (accept all). Enabled with events {"x","y"} accepts only those two. Disabled sets an empty
     * set.
     */
    public void updateFromResponse(VCProto.EventsControlResponse response) throws Exception {
        if (response == null || response.status != 1) {
            return;
        }
        if (response.enable) {
            if (response.events == null || response.events.length == 0) {
                acceptedEvents = null;
            } else {
                if (acceptedEvents == null) {
                    acceptedEvents = new HashSet<>();
                }
                acceptedEvents.clear();
                Collections.addAll(acceptedEvents, response.events);
            }
        } else {
            acceptedEvents = new HashSet<>();
        }
        eventsEnabled = response.enable;
        prefs.getPrefs().edit().putBoolean(EventsPrefs.KEY_BI_ENABLED, eventsEnabled).apply();
        // Putting a null set removes the key, so the next start reads null and accepts all events.
        prefs.getPrefs().edit().putStringSet(EventsPrefs.KEY_ACCEPTED_EVENTS, acceptedEvents).apply();
    }

    public class EventsPrefs {

        static final String KEY_ACCEPTED_EVENTS = "bi_accept_events";
        static final String KEY_BI_ENABLED = "enable_bi_events";

        public Context context;

        public EventsPrefs(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Opens the "events_control" preferences file in private mode on each call.
         */
        public final SharedPreferences getPrefs() {
            return context.getSharedPreferences("events_control", Context.MODE_PRIVATE);
        }
    }
}
