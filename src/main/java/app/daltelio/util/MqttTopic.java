package app.daltelio.util;

/**
 * The MQTT topics of one help-chat client: it publishes its commands under
 * "<app key>/<client id>/up/<command>" and hears the server under "<app key>/<client id>/down/...".
 */
public final class MqttTopic {

    public final String clientId;
    public final String appKey;

    public MqttTopic(String clientId, String appKey) {
        this.clientId = clientId;
        this.appKey = appKey;
    }

    /** Commands are published under this topic plus "/" and the command name. */
    public String getPublishTopic() {
        return appKey + "/" + clientId + "/up";
    }

    /** Everything the server sends this client. */
    public String getSubscribeTopic() {
        return appKey + "/" + clientId + "/down/#";
    }
}
