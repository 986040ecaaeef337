package elva.sdk.tasks;

import app.daltelio.util.ChatMqttClient;

/** Connects the help chat to its server on a worker thread: mode 0 connects, 1 reconnects. */
public class ConnectTask implements Runnable {
    public final int mode;

    public ConnectTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        ChatMqttClient client = ChatMqttClient.getInstance();
        if (mode == 1) {
            client.disconnect();
        }
        client.connect();
    }
}
