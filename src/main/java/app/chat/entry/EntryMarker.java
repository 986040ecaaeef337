package app.chat.entry;

/**
 * Marks that an activity response's status maps to an entry slot, so its entry info is built
 * (see app.ui.ActivityResponseHandler).
 */
public final class EntryMarker {
}
