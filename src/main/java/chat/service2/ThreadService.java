package chat.service2;

import OooOO0.OooO0O0.OooO0O0;
import OooOO0.OooO0O0.OooOOOo_2;
import OooOO0.OooO0O0.OooOo0o;

import app.chat.filter.FilterResult;
import app.chat.model.ChatPayload;
import progress.MediaInfo;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import java.util.List;

public interface ThreadService {

    /**
     * 发送网络图片
     *
     * @param btmHttpFileSize 上传的图片大小
     */
    OooOOOo_2<Message> sendMessageWithCloudImage(String filename, String text, Thread thread, boolean gift, int btmHttpFileSize, String jid);

    OooOOOo_2<Message> sendMessageWithCloudImageAskForGift(String giftId, String giftName, Thread thread, String text, String filename, String fileId);

    /**
     * The boolean here is declared as text, where sendMessageWithVideo declares gift.
     */
    OooOOOo_2<ChatPayload> sendMessageWithImage(String giftId, String fileId, Thread thread, MediaInfo mediaInfo, boolean text, int btmHttpFileSize, String jid);

    OooOOOo_2<ChatPayload> sendMessageWithVideo(String giftId, String fileId, Thread thread, MediaInfo mediaInfo, boolean gift, int btmHttpFileSize, String jid);

    OooOOOo_2<ChatPayload> sendMessageWithRecord(String giftId, long recordTime, Thread thread, MediaInfo mediaInfo, String jid);

    OooOOOo_2<ChatPayload> sendMessageWithDemandGift(boolean aBoolean, String jid, String giftInfo, int count, Thread to, String clsName);

    /**
     * Ten positional parameters with adjacent booleans, ints and Strings. A swapped argument still
     * compiles, so keep the declared order.
     */
    OooOOOo_2<ChatPayload> sendMessageWithGift(long amountSpentOnGift, boolean anonymous, boolean demand, String jid, int num, Thread to, String giftInfo, String mediaName, String clsName, int pay);

    /**
     * This is the only send method taking a FilterResult, the same type DataEvent carries in
     * options.
     */
    OooOOOo_2<ChatPayload> sendMessageWithText(String text, Thread thread, String extra, int msgType, FilterResult filter);

    OooOOOo_2<ChatPayload> sendMessageWithSticker(String text, String stickerID, String stickerName, Thread thread, String url, int msgType);

    /**
     * Fully qualified, but it is the same type as the imported OooO0O0.
     */
    OooOO0.OooO0O0.OooO0O0 deleteMessage(Thread thread, Message message);
    /**
     * 处理消息
     */
    OooO0O0 sendMessage(Message message);

    /**
     * Returns a different result type from the send methods.
     */
    OooOo0o<Thread> createThread(String name, List<User> users);

    OooO0O0 addUsersToThread(Thread thread, List<User> users);

    OooO0O0 removeUsersFromThread(Thread thread, List<User> users);

    OooO0O0 deleteThread(Thread thread);

    /**
     * Takes the peer jid separately from the thread.
     */
    OooOOOo_2<ChatPayload> sendInviteVideoMessage(Thread thread, String peerJid);

    OooOo0o<List<Message>> loadMoreMessagesForThread(Message ruler, int limit, Thread thread);

    OooOOOo_2<ChatPayload> createMessageWithText(String text, boolean privateMsg, Thread thread);
}
