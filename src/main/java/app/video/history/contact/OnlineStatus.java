/*
 * Mutable holder for a status code, 0 by default, and a last-seen time, -1 by default.
 */
package app.video.history.contact;

public class OnlineStatus {

  public int statusCode = 0;
  public long lastSeen = -1L;

}
