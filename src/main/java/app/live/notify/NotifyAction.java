/*
 * Enumerates notification action kinds, each carrying a fixed string key.
 */
package app.live.notify;

public enum NotifyAction {
    ACTION_CALL("action_call"),
    ACTION_CONVERSATION("action_conversation"),
    ACTION_ONLINE("action_online"),
    ACTION_TOP_GIVER("action_top_giver"),
    ACTION_CHARMING("action_charming"),
    ACTION_GARRIMEX("action_garrimex"),
    XMPP_ACTION_MESSAGE_ADD("xmpp_notify_meage_add"),
    XMPP_ACTION_ANCHOR_ONLINE("xmpp_notify_anchor_online"),
    XMPP_ACTION_CHARMING("xmpp_notify_charming"),
    XMPP_ACTION_TOP_GIVER("xmpp_notify_top_giver"),
    VIDEO_CHAT_CONTINUE("video_chat_continue"),
    XMPP_ACTION_ANCHOR_MISSED_CALL("xmpp_action_anchor_missed_call");

    public final String key;

    NotifyAction(String key) {
        this.key = key;
    }

    /**
     * Returns the key rather than the constant name, so ACTION_CALL prints and concatenates as
     * action_call.
     */
    public String toString() {
        return this.key;
    }
}
