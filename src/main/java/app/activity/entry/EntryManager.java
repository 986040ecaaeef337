package app.activity.entry;

import app.activity.page.ActivityGuard;
import app.activity.type.EntryType;

/**
 * Gives the screens the activity entries of the current activity response: ActivityGuard.manager,
 * which ActivityChecker builds from the latest response (null until one has arrived).
 */
public final class EntryManager {
    public static final EntryManager INSTANCE = new EntryManager();

    /** True when the current response has an entry of this type and that entry is available. */
    public static boolean isEnabled(EntryType type) {
        ActivityEntry entry = INSTANCE.getEntry(type);
        return entry != null && entry.isAvailable();
    }

    /** The entry of this type in the current response, or null. */
    public ActivityEntry getEntry(EntryType type) {
        BaseEntryManager manager = ActivityGuard.manager;
        return manager == null ? null : manager.createEntry(type);
    }
}
