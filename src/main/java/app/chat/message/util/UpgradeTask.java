/*
 * Empty class with no members, so its instances carry no state.
 */
package app.chat.message.util;

public class UpgradeTask {
}
