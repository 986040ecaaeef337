package app.activity.entry;

import app.activity.type.EntryType;

/**
 * Gives the screens the activity entries of the current activity response. current is the
 * manager built from the latest response; it stays null until one has arrived.
 */
public final class EntryManager {
    public static final EntryManager INSTANCE = new EntryManager();

    public static BaseEntryManager current;

    /** True when the current response has an entry of this type and that entry is available. */
    public static boolean isEnabled(EntryType type) {
        ActivityEntry entry = INSTANCE.getEntry(type);
        return entry != null && entry.isAvailable();
    }

    /** The entry of this type in the current response, or null. */
    public ActivityEntry getEntry(EntryType type) {
        BaseEntryManager manager = current;
        return manager == null ? null : manager.createEntry(type);
    }
}
