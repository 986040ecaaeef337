/*
 * Declares the message and thread operations for chat. Every sendMessageWith variant takes the
 * target Thread. Most return ApiCall<MessageDraft>, but the two cloud-image variants return
 * ApiCall<Message>. Only the image, video and recording variants take an UploadProgressListener
 * alongside a local path. Thread management and single-message actions return ObservableFactory,
 * while paging and thread creation return ApiSingle.
 */
package app.chat.api;

import chat.model.MessageDraft;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import moderation.MessageFlags;
import reactive.ApiCall;
import reactive.ApiSingle;
import reactive.ObservableFactory;
import upload.listener.UploadProgressListener;

import java.util.List;

public interface ChatThreadApi {
	public ApiCall<MessageDraft> createMessageWithText(String text, boolean flag, Thread thread);

	/**
	 * The text, image, cloud-image, record, sticker, demand-gift and ask-for-gift sends take a
	 * replyMessageId. The video, gift and invite sends take none.
	 */
	public ApiCall<MessageDraft> sendMessageWithText(String text, Thread thread, String replyMessageId, int repeat, MessageFlags display_flags);

	public ApiCall<MessageDraft> sendMessageWithImage(String imagePath, String imageUrl, Thread thread, UploadProgressListener listener, boolean isRepeat, int num, String replyMessageId);

	public ApiCall<Message> sendMessageWithCloudImage(String imageUrl, String thumbUrl, Thread thread, boolean isRepeat, int num, String replyMessageId);

	public ApiCall<MessageDraft> sendMessageWithVideo(String filePath, String fileUrl, Thread thread, UploadProgressListener listener, boolean isRepeat, int num, String extra);

	public ApiCall<MessageDraft> sendMessageWithRecord(String location, long time, Thread thread, UploadProgressListener listener, String replyMessageId);

	public ApiCall<MessageDraft> sendMessageWithSticker(String path, String url, String label, Thread thread, String replyMessageId, int num);

	public ApiCall<MessageDraft> sendMessageWithGift(long giftMessageType, boolean showDiamondConfirm, boolean showGiftContinue, String link, int coins, Thread thread, String url, String filePath, String s1, int repeat);

	public ApiCall<MessageDraft> sendMessageWithDemandGift(boolean isPrivate, String giftId, String nickname, int demanCount, Thread thread, String replyMessageId);

	public ApiCall<Message> sendMessageWithCloudImageAskForGift(String imageUrl, String thumbUrl, Thread thread, String imageId, String thumbId, String replyMessageId);

	public ApiCall<MessageDraft> sendInviteVideoMessage(Thread thread, String path);

	/**
	 * Pages from the given Message with an int limit and answers with a List<Message> wrapped in
	 * an ApiSingle.
	 */
	public ApiSingle<List<Message>> loadMoreMessagesForThread(Message agedFrom, int limit, Thread thread);

	public ObservableFactory sendMessage(Message message);

	public ObservableFactory deleteMessage(Thread thread, Message message);

	public ObservableFactory deleteThread(Thread thread);

	public ObservableFactory addUsersToThread(Thread thread, List<User> users);

	public ObservableFactory removeUsersFromThread(Thread thread, List<User> users);

	/**
	 * Unlike the other thread methods, it starts from a user id and a user list rather than an
	 * existing Thread, and it yields the Thread.
	 */
	public ApiSingle<Thread> createThread(String fromUserId, List<User> notifyUsers);
}
