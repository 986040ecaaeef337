/*
 * Two entry kinds, main and chat, with no attached data.
 */
package app.chat.entry2;

public enum EntryType {
	ENTRY_TYPE_MAIN,
	ENTRY_TYPE_CHAT
}
