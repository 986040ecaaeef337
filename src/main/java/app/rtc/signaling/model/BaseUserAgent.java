/*
 * An empty abstract layer over VideoCallbacks; CallManager keeps one as userAgent.
 */
package app.rtc.signaling.model;

public abstract class BaseUserAgent extends VideoCallbacks {
}
