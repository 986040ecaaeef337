/*
 * Status code and last-seen time; PresenceText.statusText turns them into display text.
 */
package chat.status;

public final class PresenceStatus {
    public int code = 0;
    public long timestamp = -1;
}
