/*
 * Turns a chat event's sensitive_info into analytics. accept parses the message's "sensitive_info"
 * string as JSON into MessageFlags. When flag 3 or flag 2 is set, it sends one tracking event
 * naming the current user, the sender's entity id and the message text. The static instance and
 * the two Disposable fields are not touched by accept.
 */
package app.anchor;

import co.weldania.core.dao.Message;

import com.google.gson.Gson;

import java.util.Map;

import params.EventParams;
import app.account.SessionManager;

import chat.event.ChatEvent;

import app.analytics3.EventTracker;

import moderation.MessageFlags;

import functions.ResultConsumer;
import io.reactivex.disposables.Disposable;

public final class SensitiveWordListener implements ResultConsumer<ChatEvent> {
    public static volatile SensitiveWordListener instance;
    public Disposable subscription;
    public Disposable secondSubscription;

    @Override
    public final void accept(ChatEvent chatEvent) throws Exception {
        // This read happens before the try, so chatEvent itself must be non-null; a null event
        // throws out of accept instead of being swallowed.
        Message message = chatEvent.message;
        try {
            // A missing sensitive_info yields null and returns. Any failure, including a null
            // message or sender, is swallowed so accept never throws and no event is sent for that
            // message.
            MessageFlags messageFlags = new Gson().fromJson((String) message.valueForKey("sensitive_info"), MessageFlags.class);
            if (messageFlags == null) {
                return;
            }
            // Flag 3 is checked first, so a message carrying both flags reports only the sexyword
            // event.
            if (messageFlags.hasFlag(3)) {
                String text = (String) message.valueForKey("text");
                String entityID = chatEvent.message.getSender().getEntityID();
                Map<String, String> params = EventTracker.newEventParams();
                String currentJid = SessionManager.getCurrentJid();
                // The map from newEventParams is cast to EventParams to use its put; a map of
                // another type would throw ClassCastException, which the catch below swallows so
                // no event is sent.
                EventParams eventParams = (EventParams) params;
                eventParams.put("user_jid", currentJid);
                eventParams.put("target_jid", entityID);
                eventParams.put("text", text);
                EventTracker.sendEvent("event_receive_sexyword_show", params);
            } else if (messageFlags.hasFlag(2)) {
                // Builds the same three params as the flag-3 branch and differs only in the event
                // name.
                String text = (String) message.valueForKey("text");
                String entityID = chatEvent.message.getSender().getEntityID();
                Map<String, String> params = EventTracker.newEventParams();
                String currentJid = SessionManager.getCurrentJid();
                EventParams eventParams = (EventParams) params;
                eventParams.put("user_jid", currentJid);
                eventParams.put("target_jid", entityID);
                eventParams.put("text", text);
                EventTracker.sendEvent("event_receive_tradeword_show", params);
            }
        } catch (Exception e) {
        }
    }
}
