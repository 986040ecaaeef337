/*
 * Keeps one process-wide set of chat collaborators, created on first use through getInstance,
 * together with screen flags and the selected and current threads. Each getter builds its
 * collaborator only while the backing field is still null and afterwards returns that same object.
 * isSameThread compares an incoming thread with the selected one by entity ID.
 */
package app.chat.message2;

import android.text.TextUtils;

import app.audio.AudioPlayer;
import app.audio.VoiceRecorder;

import app.media.cache.MediaCache;

import chat.model2.ChatThreadItem;

import java.util.Objects;

public final class ChatComponents {

    public static ChatComponents instance = null;
    /**
     * Builds the single instance on the first call; every later call returns that same object.
     */
    public static synchronized ChatComponents getInstance(){
        if(instance == null){
            synchronized (ChatComponents.class){
                if(instance == null){
                    instance = new ChatComponents();
                }
            }
        }
        return instance;
    }

    /**
     * These public fields back the lazy getters below, so a direct read sees null until the
     * matching getter has run once.
     */
    public MessageSender contactHelper;
    public VoiceRecorder mediaManager;
    public AudioPlayer messageManager;
    public MessageListHelper conversationHelper;
    public MessageListenerRegistry mediaHelper;
    public MediaCache roomManager;

    public boolean enabled = true;
    /** The chat screen is in the background: incoming gifts are not played until it resumes. */
    public boolean paused;
    // Selected thread data
    public ChatThreadItem selectedThread;

    public ChatThreadItem currentThread;

    /**
     * Monitor held by getRoomManager while it checks for and creates the cache.
     */
    public final Object lock = new Object();

    public final MediaCache getRoomManager(){

        synchronized (lock){
            if(Objects.isNull(roomManager)){
                roomManager = new MediaCache();
            }
        }
        return roomManager;
    }

    public final MessageListenerRegistry getMediaHelper(){
        if(Objects.isNull(mediaHelper)){
            mediaHelper = new MessageListenerRegistry();
        }
        return mediaHelper;
    }


    public final MessageSender getContactHelper(){
        if(Objects.isNull(contactHelper)){
            contactHelper = new MessageSender();
        }
        return contactHelper;
    }

    public final AudioPlayer getMessageManager(){
        if(Objects.isNull(messageManager)){
            messageManager = new AudioPlayer();
        }
        return messageManager;
    }

    public final VoiceRecorder getMediaManager(){
        if(Objects.isNull(mediaManager)){
            mediaManager = new VoiceRecorder();
        }
        return mediaManager;
    }

    /**
     * Returns false when the argument, the selected thread or its wrapped thread is null;
     * otherwise compares entity IDs with TextUtils.equals, which also treats two null IDs as
     * equal.
     */
    public final synchronized boolean isSameThread(co.weldania.core.dao.Thread thread){
        if(Objects.isNull(thread)){
            return false;
        }
        if(Objects.isNull(selectedThread) || Objects.isNull(selectedThread.getThread())){
            return false;
        }
        return TextUtils.equals(thread.getEntityID(), selectedThread.getThread().getEntityID());
    }
}
