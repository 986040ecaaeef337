/*
 * Presence of one roster contact: its jid, a PresenceState and status text.
 */
package app.chat.model;

public class RosterPresence {

    public String jid;
    public PresenceState presence;
    public String statusText;
}
