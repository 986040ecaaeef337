package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

/**
 * Adds a device id; entityId stays null unless it is set separately.
 */
public class DeviceMessage extends BaseMessage {
    /** The text the device notice shows. */
    public String content;

    public String deviceId;

    public DeviceMessage(String deviceId) {
        this.deviceId = deviceId;
    }
}
