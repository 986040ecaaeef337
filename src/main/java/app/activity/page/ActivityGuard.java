/*
 * Reports whether an entry type is available through the shared static manager; it returns false
 * when no manager is set or it yields no entry.
 */
package app.activity.page;

import app.activity.entry.BaseEntryManager;
import app.activity.type.EntryType;

public class ActivityGuard {

    public static BaseEntryManager manager;

    public static boolean isActive(EntryType type) {
        BaseEntryManager manager = ActivityGuard.manager;
        return manager != null && manager.createEntry(type) != null && ActivityGuard.manager.createEntry(type).isAvailable();
    }
}
