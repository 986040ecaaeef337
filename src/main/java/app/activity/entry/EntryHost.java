/*
 * Lets an entry ask its host whether it is visible and which chat entry model it uses.
 */
package app.activity.entry;

import app.home.webview.model.ChatEntryModel;

public interface EntryHost {

    boolean isVisible();

    ChatEntryModel getPriority();
}
