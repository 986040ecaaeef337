/*
 * Reports whether a main entry exists and returns its model.
 */
package app.activity.entry;

import app.home.webview.model.MainEntryModel;

public interface EntryProvider {

    boolean hasEntry();

    MainEntryModel getEntry();
}
