/*
 * Contract for the signaling link that CallManager uses: connect takes a user id and reports a
 * String result, for example to ConnectListener, and sendMessage addresses a socket id.
 */
package app.rtc.signaling;

/**
 * Main interface for signaling server connection management.
 */
public interface SignalingClient {

    void connect(String userId, Callback<String> callback);

    void disconnect(Callback<Void> callback);

    void addObserver(Listener listener);

    void sendMessage(String msg,String toSocketId, Callback<Void> callback);

    interface Listener {
        void onDisconnected();
        void onMessage2(String msg1,String msg2);
    }

}
