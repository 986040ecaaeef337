/*
 * Lists every chat message kind with a numeric code and a direction. The code, not the ordinal, is
 * what getIndex exposes. Received and sent pairs use consecutive codes with the received one
 * first, such as ReceivedText 11 and SentText 12, or ReceivedInviteVideoChat 110 and
 * SentInviteVideoChat 111. Kinds without a pair are either directionless (Nil, SystemInfo,
 * Divider, Load, ManagerMsg, JumpMsg) or received-only (StoryQuestion, StoryCall, WebJumpMsg).
 */
package app.chat.model;

public enum MessageType {
    Nil(0, MessageDirection.DirectionNone),
    ReceivedText(11, MessageDirection.DirectionReceive),
    SentText(12, MessageDirection.DirectionSend),
    ReceivedVoice(21, MessageDirection.DirectionReceive),
    SentVoice(22, MessageDirection.DirectionSend),
    ReceivedVideoCall(31, MessageDirection.DirectionReceive),
    SentVideoCall(32, MessageDirection.DirectionSend),
    ReceivedPicture(41, MessageDirection.DirectionReceive),
    SentPicture(42, MessageDirection.DirectionSend),
    ReceivedShortVideo(51, MessageDirection.DirectionReceive),
    SentShortVideo(52, MessageDirection.DirectionSend),
    ReceivedSticker(61, MessageDirection.DirectionReceive),
    SentSticker(62, MessageDirection.DirectionSend),
    ReceivedGift(71, MessageDirection.DirectionReceive),
    SentGift(72, MessageDirection.DirectionSend),
    ReceivedFriendShip(101, MessageDirection.DirectionReceive),
    SentFriendShip(102, MessageDirection.DirectionSend),
    ReceivedInviteVideoChat(110, MessageDirection.DirectionReceive),
    SentInviteVideoChat(111, MessageDirection.DirectionSend),
    ReceivedDemandGift(501, MessageDirection.DirectionReceive),
    SendDemandGift(502, MessageDirection.DirectionSend),
    ReceivedPicAskforGift(601, MessageDirection.DirectionReceive),
    SendPicAskforGift(602, MessageDirection.DirectionSend),
    /**
     * SystemInfo's code 103 sits among the friendship codes but belongs to no side.
     */
    SystemInfo(103, MessageDirection.DirectionNone),
    Divider(201, MessageDirection.DirectionNone),
    Load(301, MessageDirection.DirectionNone),
    ManagerMsg(401, MessageDirection.DirectionNone),
    JumpMsg(701, MessageDirection.DirectionNone),
    StoryQuestion(801, MessageDirection.DirectionReceive),
    StoryCall(802, MessageDirection.DirectionReceive),
    WebJumpMsg(901, MessageDirection.DirectionReceive);

    /**
     * These int constants repeat the enum codes by hand and are not derived from them, so changing
     * a code means changing its constant too. Nil, ReceivedFriendShip, SentFriendShip and
     * SystemInfo have no constant.
     */
    public static final int RECEIVER_TEXT = 11;
    public static final int SEND_TEXT = 12;
    public static final int RECEIVER_VOICE = 21;
    public static final int SEND_VOICE = 22;
    public static final int RECEIVER_VIDEO_CALL = 31;
    public static final int SEND_VIDEO_CALL = 32;
    public static final int RECEIVER_PICTURE = 41;
    public static final int SEND_PICTURE = 42;
    public static final int RECEIVER_VIDEO = 51;
    public static final int SEND_VIDEO = 52;
    public static final int RECEIVER_STICKER = 61;
    public static final int SEND_STICKER = 62;
    public static final int RECEIVER_GIFT = 71;
    public static final int SEND_GIFT = 72;
    public static final int RECEIVER_INVITE_VIDEO_CHAT = 110;
    public static final int SEND_INVITE_VIDEO_CHAT = 111;
    public static final int RECEIVER_DEMAND_GIFT = 501;
    public static final int SEND_DEMAND_GIFT = 502;
    public static final int RECEIVER_PICASKFOR_GIFT = 601;
    public static final int SEND_PICASKFOR_GIFT = 602;
    public static final int MESSAGE_DIVIDE = 201;

    public static final int RECEIVER_WEB_JUMP_MESSAGE = 901;
    public static final int MESSAGE_LOAD = 301;

    public static final int MESSAGE_MANAGE = 401;
    public static final int MESSAGE_JUMP = 701;

    public static final int STORY_QUESTION = 801;
    public static final int STORY_CALL = 802;

    private MessageDirection messageDirection;
    private int index;

    MessageType(int index, MessageDirection messageDirection) {
        this.index = index;
        this.messageDirection = messageDirection;
    }

    /**
     * Returns the assigned code. For example, SentText gives 12 while its ordinal is 2.
     */
    public int getIndex() {
        return index;
    }
}
