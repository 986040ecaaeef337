/* Stand-in for the in-app customer-support SDK (net.garrimex, a renamed help-desk SDK), which no registry
 * serves: written from the app's callers. There is no support desk behind it; it keeps what it is
 * given so a caller (or a test) can see it, and opens nothing. */
package net.garrimex.config.enums;

public enum ConversationIntent {
    BOT_SUPPORT,
    HUMAN_SUPPORT
}
