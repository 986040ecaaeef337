/*
 * Holds the single global response handler and reports whether an entry type in it is available.
 */
package app.ui;

import app.chat.entry2.EntryType;

public final class EntryGate {
    public static ActivityResponseHandler responseHandler;

    public static boolean isEntryAvailable(EntryType entryType) {
        return responseHandler != null && responseHandler.getEntry(entryType) != null && responseHandler.getEntry(entryType).isAvailable();
    }
}
