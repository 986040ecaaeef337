/*
 * Declares how text, sticker, image, video, recording and gift messages are sent into a Thread,
 * along with thread creation, membership changes, deletion and loading older messages. Senders
 * return Observables that emit the sent Message or a ChatPayload. Deletion and membership changes
 * return Completables, and createThread and loadMoreMessagesForThread return Singles that emit one
 * value or an error.
 */
package chat.service2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import app.chat.filter.FilterResult;
import app.chat.model.ChatPayload;
import chat.service2.MediaInfo;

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
    Observable<Message> sendMessageWithCloudImage(String filename, String text, Thread thread, boolean gift, int btmHttpFileSize, String jid);

    Observable<Message> sendMessageWithCloudImageAskForGift(String giftId, String giftName, Thread thread, String text, String filename, String fileId);

    /**
     * The boolean parameter here is named text, while sendMessageWithVideo's matching parameter is
     * named gift.
     */
    Observable<ChatPayload> sendMessageWithImage(String giftId, String fileId, Thread thread, MediaInfo mediaInfo, boolean text, int btmHttpFileSize, String jid);

    Observable<ChatPayload> sendMessageWithVideo(String giftId, String fileId, Thread thread, MediaInfo mediaInfo, boolean gift, int btmHttpFileSize, String jid);

    Observable<ChatPayload> sendMessageWithRecord(String giftId, long recordTime, Thread thread, MediaInfo mediaInfo, String jid);

    Observable<ChatPayload> sendMessageWithDemandGift(boolean aBoolean, String jid, String giftInfo, int count, Thread to, String clsName);

    /**
     * The gift amount is a long, and the count and payment values are ints, passed as given.
     */
    Observable<ChatPayload> sendMessageWithGift(long amountSpentOnGift, boolean anonymous, boolean demand, String jid, int num, Thread to, String giftInfo, String mediaName, String clsName, int pay);

    Observable<ChatPayload> sendMessageWithText(String text, Thread thread, String extra, int msgType, FilterResult filter);

    Observable<ChatPayload> sendMessageWithSticker(String text, String stickerID, String stickerName, Thread thread, String url, int msgType);

    /**
     * Fully qualified, but it is the same type as the imported Completable.
     */
    io.reactivex.Completable deleteMessage(Thread thread, Message message);
    /**
     * 处理消息
     */
    Completable sendMessage(Message message);

    /**
     * As a Single, it emits exactly one created Thread or an error.
     */
    Single<Thread> createThread(String name, List<User> users);

    /**
     * Completes with no value, and so does removeUsersFromThread, which takes the same arguments.
     */
    Completable addUsersToThread(Thread thread, List<User> users);

    Completable removeUsersFromThread(Thread thread, List<User> users);

    Completable deleteThread(Thread thread);

    Observable<ChatPayload> sendInviteVideoMessage(Thread thread, String peerJid);

    /**
     * Emits one list, with the ruler message and limit passed as given.
     */
    Single<List<Message>> loadMoreMessagesForThread(Message ruler, int limit, Thread thread);

    /**
     * Returns an Observable of ChatPayload, like the send methods, and takes a privateMsg flag.
     */
    Observable<ChatPayload> createMessageWithText(String text, boolean privateMsg, Thread thread);
}
