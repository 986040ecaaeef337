/*
 * Presence values; RosterPresence pairs one with a jid and status text.
 */
package app.chat.model;

public enum PresenceState {
    idle,
    busy,
    offline,
    online
}
