/*
 * Sends analytics events for chat messages that the sensitive-word filter marked. accept parses
 * the message's sensitive_info JSON into a FilterResult and reports a sexyword or tradeword show
 * event with the user jid, sender id and text. The static predicates test a ChatEvent for being
 * non-null, a single chat, received from someone else, or a DataEvent carrying options.
 * reportTradeWordLose sends the matching lose event from a DataEvent's local note and extra.
 */
package app.live.notify;

import androidx.collection.SimpleArrayMap;

import app.analytics3.EventTracker;

import chat.event.DataEvent;

import io.reactivex.functions.Consumer;

import app.account.SessionManager;

import chat.event.ChatEvent;

import app.chat.filter.FilterResult;

import co.weldania.core.dao.Message;

import com.google.gson.Gson;

import java.util.Map;

public class SensitiveWordReporter implements Consumer {
    public static volatile SensitiveWordReporter instance;

    /**
     * The method itself is synchronized, and the volatile field makes the instance visible to
     * threads that read it directly.
     */
    public static synchronized SensitiveWordReporter getInstance() {
        if (instance == null) {
            synchronized (SensitiveWordReporter.class) {
                if (instance == null) {
                    instance = new SensitiveWordReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        ChatEvent chatEvent = (ChatEvent) value;
        Message message = chatEvent.message;
        // Bad JSON, a missing value or a failed cast ends the method silently with no event.
        try {
            FilterResult filterResult = new Gson().fromJson((String) message.valueForKey("sensitive_info"), FilterResult.class);
            // Gson returns null for null or empty input, so a message without sensitive_info
            // reports nothing.
            if (filterResult == null) {
                return;
            }
            // Flag 3 is tested first, so a message with both flags reports only the sexyword
            // event.
            if (filterResult.isFlag3Set()) {
                String text = (String) message.valueForKey("text");
                String entityID = chatEvent.message.getSender().getEntityID();
                Map<String, String> params = EventTracker.createEventParams();
                String userJid = SessionManager.getUserJid();
                // The cast requires createEventParams to return a SimpleArrayMap subtype;
                // otherwise the exception is swallowed below.
                SimpleArrayMap paramMap = (SimpleArrayMap) params;
                paramMap.put("user_jid", userJid);
                paramMap.put("target_jid", entityID);
                paramMap.put("text", text);
                EventTracker.sendEvent("event_receive_sexyword_show", params);
            } else if (!filterResult.isFlag2Set()) {
            } else {
                String text = (String) message.valueForKey("text");
                String entityID = chatEvent.message.getSender().getEntityID();
                Map<String, String> params = EventTracker.createEventParams();
                String userJid = SessionManager.getUserJid();
                SimpleArrayMap paramMap = (SimpleArrayMap) params;
                paramMap.put("user_jid", userJid);
                paramMap.put("target_jid", entityID);
                paramMap.put("text", text);
                EventTracker.sendEvent("event_receive_tradeword_show", params);
            }
        } catch (Exception unused) {
        }
    }

    public static boolean isNonNullMessage(ChatEvent chatEvent) throws Exception {
        return null != chatEvent;
    }

    public static boolean isNonNullEvent(ChatEvent chatEvent) throws Exception {
        return null != chatEvent;
    }

    public static boolean isSingleChat(ChatEvent chatEvent) throws Exception {
        // Type 0 counts as a single chat; a null message or type throws here.
        return chatEvent.message.getType().intValue() == 0;
    }

    public static boolean isReceivedFromOther(ChatEvent chatEvent) throws Exception {
        Message message = chatEvent.message;
        // A null message or sender gives false, as does a message sent by the current user.
        return message != null && message.getSender() != null && !chatEvent.message.getSender().isMe();
    }

    public static boolean hasSensitiveInfo(ChatEvent chatEvent) throws Exception {
        return (chatEvent instanceof DataEvent) && ((DataEvent) chatEvent).options != null;
    }

    /**
     * Events that are not DataEvent are ignored. options must be non-null, which hasSensitiveInfo
     * checks.
     */
    public static void reportTradeWordLose(ChatEvent chatEvent) throws Exception {
        if (chatEvent instanceof DataEvent) {
            DataEvent dataEvent = (DataEvent) chatEvent;
            String text = dataEvent.options.localNote;
            String targetJid = dataEvent.extra;
            Map<String, String> params = EventTracker.createEventParams();
            String userJid = SessionManager.getUserJid();
            SimpleArrayMap paramMap = (SimpleArrayMap) params;
            paramMap.put("user_jid", userJid);
            paramMap.put("target_jid", targetJid);
            paramMap.put("text", text);
            EventTracker.sendEvent("event_receive_tradeword_lose", params);
        }
    }
}
