/*
 * Supplies the gift id an activity entry is built around.
 */
package app.activity.entry;

public interface ActivityEntryInfo {
    String getGiftId();
}
