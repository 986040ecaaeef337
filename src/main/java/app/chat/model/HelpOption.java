/*
 * Enumerates four help option kinds, spelled with mixed case as declared.
 */
package app.chat.model;

public enum HelpOption {
    Contact,
    help,
    payHelp,
    Blocked
}
