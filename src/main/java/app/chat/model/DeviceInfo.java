package app.chat.model;

/**
 * Who talks to the help chat: the user's ids and name, the server, the push token and the
 * extras the opening screen passes in (custom data, conversation flags, the message to send).
 */
public class DeviceInfo {
    public String userId;
    public String userName;
    public String userAvatar;
    public String uid;
    public String playerId;
    public String serverId;
    public String senderId;
    public String senderName;
    public String customData;
    public String parseId;
    public String parseRegisterId;
    public String showConversationFlag;
    public String conversationFlag;
    public String sourceType;
    public String fcmToken;
    public String deviceToken;
    public String deviceId;
    public String uniqueId;
    public String advertiseId;
    public String defaultUserId;
    /** A message to send once signed in, and its type. */
    public String message;
    public String type;
    /** Sign-in state of the identity ("0" signed in as a guest). */
    public String status;
}
