/*
 * Lists chat message kinds, each pairing a numeric index with a send, receive or none direction.
 * In every received/sent pair, the sent index is one higher, for example ReceivedText 11 and
 * SentText 12. The int constants repeat most of these indexes as compile-time values.
 */
package app.chat.message.model;

public enum  MessageType {

    Nil(0, MessageDirection.DirectionNone),                     //空白消息
    ReceivedText(11, MessageDirection.DirectionReceive),        //接收文字消息
    SentText(12, MessageDirection.DirectionSend),               //输入文字消息
    ReceivedVoice(21, MessageDirection.DirectionReceive),       //接收语音消息
    SentVoice(22, MessageDirection.DirectionSend),              //发送语音消息
    ReceivedVideoCall(31, MessageDirection.DirectionReceive),   //接收视频通话信息
    SentVideoCall(32, MessageDirection.DirectionSend),          //发送视频通话信息
    ReceivedPicture(41, MessageDirection.DirectionReceive),     //接收图片消息
    SentPicture(42, MessageDirection.DirectionSend),            //发送图片消息
    ReceivedShortVideo(51, MessageDirection.DirectionReceive),  //接收短视频消息
    SentShortVideo(52, MessageDirection.DirectionSend),         //发送短视频消息
    ReceivedSticker(61, MessageDirection.DirectionReceive),     //接收表情消息
    SentSticker(62, MessageDirection.DirectionSend),            //发送表情消息
    ReceivedGift(71, MessageDirection.DirectionReceive),        //接收礼物消息
    SentGift(72, MessageDirection.DirectionSend),               //发送礼物消息
    ReceivedFriendShip(101, MessageDirection.DirectionReceive), //接收友谊ボード消息
    SentFriendShip(102, MessageDirection.DirectionSend),        //发送友谊ボード消息
    ReceivedInviteVideoChat(110, MessageDirection.DirectionReceive), //接收视频邀請消息
    SentInviteVideoChat(111, MessageDirection.DirectionSend),   //发送视频邀請消息
    ReceivedDemandGift(501, MessageDirection.DirectionReceive), //接收 请求礼物消息
    SendDemandGift(502, MessageDirection.DirectionSend),        //发送 请求礼物消息
    ReceivedPicAskforGift(601, MessageDirection.DirectionReceive), //接收 图片＋文字礼物消息
    SendPicAskforGift(602, MessageDirection.DirectionSend),      //发送 图片＋文字礼物消息
    /**
     * DirectionNone entries have neither a sending nor a receiving side, like Nil.
     */
    SystemInfo(103, MessageDirection.DirectionNone),            //系统消息
    Divider(201, MessageDirection.DirectionNone),               //分割消息
    Load(301, MessageDirection.DirectionNone),                  //加载消息
    ManagerMsg(401, MessageDirection.DirectionNone),            //管理消息
    JumpMsg(701, MessageDirection.DirectionNone),               //提示消息
    /**
     * Both story entries are receive-only, so 801 and 802 are not a send/receive pair.
     */
    StoryQuestion(801, MessageDirection.DirectionReceive),      //接收 文字故事消息礼物
    StoryCall(802, MessageDirection.DirectionReceive);          //接收 图片故事消息


    /**
     * Nothing here checks that indexes are unique or maps an index back to its entry, so a new
     * entry must pick an unused number.
     */
    public int index = 0;
    public MessageDirection messageDirection = MessageDirection.DirectionNone;


    // 个人消息实现，文字，语音，通话语音，图片，视频
    public static final int RECEIVER_TEXT = 11;
    /**
     * Each constant equals the index of the matching enum entry, for example SEND_TEXT 12 and
     * SentText. Changing one without the other puts them out of step.
     */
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

    public static final int STORY_QUESTION = 801;
    public static final int STORY_CALL = 802;


    /**
     * FriendShip (101, 102) and SystemInfo (103) have no int constant here.
     */
    public static final int MESSAGE_LOAD = 301;             //加载消息
    public static final int MESSAGE_DIVIDE = 201;           //分割消息
    public static final int MESSAGE_MANAGE = 401;           //管理提示信息
    public static final int MESSAGE_JUMP = 701;             //跳转提示信息

    /**
     * Enum constructors are implicitly private, so the entries listed above are the only values.
     */
    MessageType(int index, MessageDirection direction) {
        this.index = index;
        this.messageDirection = direction;
    }

}
