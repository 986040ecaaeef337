/*
 * Contract for the signaling transport: connecting to a URL, sending messages addressed to a uid,
 * disconnecting, and registering listeners for incoming messages.
 */
package app.signaling;

public interface SignalingClient {

    public interface SignalingListener {
        void onConnected();
        void onMessage(String uid, String data);
    }

    void connect(String url, Callback<String> callback);
    void disconnect(Callback<Void> callback);
    void sendMessage(String msg, String uid, Callback<Void> callback);
    void addObserver(SignalingListener listener);
}
