/*
 * Holds one process-wide chat state: the open conversation, the running video chat object, and
 * shared helpers for storage, message events, sending, voice playback and recording. getInstance
 * makes the single instance on first call, and each getter builds its helper on first use and then
 * returns that same object. isCurrentThread and isMessageInThread decide if a thread or message
 * belongs to the open conversation by entity ID.
 */
package app.chat.message;

import app.audio.AudioPlayer;
import app.audio.AudioRecorder;
import app.storage.ChatStorage;
import app.chat.message.model.BaseMessage;
import chat.model.ConversationItem;

import android.text.TextUtils;

import co.weldania.core.dao.Thread;

public class ChatSessionManager {

    public boolean enabled = true;

    public ConversationItem currentThread;
    /**
     * isCurrentThread compares against this field's thread, not against currentThread.
     */
    public ConversationItem currentThreadRef;
    /** The video chat under way (the call screen's session while connected), null otherwise: NotifyActionReceiver
     *  returns to LiveActivity from the "continue" notification only while it is set. */
    public Object currentSession;

    public ChatStorage cacheHelper;
    public MessageEventDispatcher messageCacheHelper;
    public ChatMessageSender resourceFactory;
    public AudioPlayer noopObserver;
    public AudioRecorder threadListener;
    public MessageListHelper messageCache;

    public static ChatSessionManager instance;

    /**
     * A static synchronized method already holds the ChatSessionManager.class lock, which the
     * inner block takes again reentrantly, so at most one instance is created.
     */
    public static synchronized ChatSessionManager getInstance() {
        if (instance == null) {
            synchronized (ChatSessionManager.class) {
                if (instance == null) {
                    instance = new ChatSessionManager();
                }
            }
        }

        return instance;
    }

    public final Object lock = new Object();

    public ChatStorage getCacheHelper() {
        // Creation takes the same lock as resetCacheHelper's replacement, so the two do not
        // interleave.
        synchronized (lock) {
            if (cacheHelper == null) cacheHelper = new ChatStorage();
        }

        return cacheHelper;
    }

    public MessageEventDispatcher getMessageCacheHelper() {
        if (messageCacheHelper == null) messageCacheHelper = new MessageEventDispatcher();

        return messageCacheHelper;
    }

    /** The chat screen's names for the shared voice player, recorder and message dispatcher. */
    public AudioPlayer getMediaPlayer() {
        return getThreadListener();
    }

    public AudioRecorder getRecorder() {
        return getMessageCache();
    }

    public MessageEventDispatcher getMessageObserver() {
        return getMessageCacheHelper();
    }

    public ChatMessageSender getResourceFactory() {
        if (resourceFactory == null) resourceFactory = new ChatMessageSender();

        return resourceFactory;
    }

    /**
     * The AudioPlayer is kept in the field noopObserver; getMediaPlayer hands out this same
     * object.
     */
    public AudioPlayer getThreadListener() {
        if (noopObserver == null) noopObserver = new AudioPlayer();

        return noopObserver;
    }

    public AudioRecorder getMessageCache() {
        if (threadListener == null) threadListener = new AudioRecorder();

        return threadListener;
    }

    public void resetCacheHelper() {
        synchronized (lock) {
            // Callers already holding the old ChatStorage keep using it; only later getCacheHelper
            // calls see the new one.
            cacheHelper = new ChatStorage();
        }
    }

    /**
     * Also false when the message wraps no DAO message.
     */
    public synchronized boolean isMessageInThread(BaseMessage message) {
        if (message == null || message.fetchMessage() == null) return false;

        return isCurrentThread(message.fetchMessage().getThread());
    }

    public synchronized boolean isCurrentThread(Thread thread) {
        if (thread == null) return false;

        // With no open conversation or thread, nothing matches. TextUtils.equals counts two null
        // entity IDs as equal.
        if (currentThreadRef != null && currentThreadRef.getThread() != null) {
            return TextUtils.equals(thread.getEntityID(), currentThreadRef.getThread().getEntityID());
        }

        return false;
    }
}
