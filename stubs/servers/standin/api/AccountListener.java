/*
 * Stand-in for the app's API server, which can't be had: the hook through which the XMPP stand-in
 * learns the accounts the API stand-in creates.
 */
package standin.api;

/** Told of every account the API stand-in creates or gives a new session (and of the seeded anchors). */
public interface AccountListener {
    /**
     * @param jid      full bare jid, "id@domain"
     * @param password the XMPP password: the user's current session token (vcToken), which is what
     *                 the app signs in to XMPP with; a fixed password for the seeded anchors
     */
    void onAccount(String jid, String password);
}
