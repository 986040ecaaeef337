package co.weldania.xmpp.webrtc.xmpp;

/**
 * A statistics update of a call's peer connection, as handed to the call's RTC observer. The
 * call does not read any of it.
 */
public class ConnectionStats {
}
