/*
 * Keys for the two entries a manager builds: main and chat.
 */
package app.activity.type;

public enum EntryType {
    ENTRY_TYPE_MAIN,
    ENTRY_TYPE_CHAT
}
