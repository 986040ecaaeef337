/*
 * Subscribes once, when constructed, to the session's event stream and receives MessageAdded
 * events from private or default threads. A predicate then drops events with no thread or message,
 * messages of type 46, and some own or forwarded messages. Passing events are wrapped and handed
 * to every registered handler on the Android main thread. After that, translatable messages go to
 * TranslationManager and PayInfoMessage instances go to MultiPaymentManager.
 */
package app.chat.message;

import app.common.chat.util.AppContext;
import app.billing.purchase.MultiPaymentManager;
import app.chat.message.model.BaseMessage;
import app.chat.message.model2.PayInfoMessage;
import app.translate.TranslatableMessage;
import app.translate.TranslationManager;
import chat.event.ChatEvent;
import chat.event.EventType;
import chat.event.EventTypeFilter;
import chat.event.ThreadTypeFilter;
import app.chat.flags.ChatFlags;
import app.session.UserSession;

import co.weldania.core.dao.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageEventDispatcher {
    /**
     * Handlers are called in list order, and the list is iterated on the main thread for each
     * event.
     */
    public List<ChatMessageHandler> listeners = new ArrayList<>();

    public MessageEventDispatcher() {
    UserSession.getEvents()
            .source()
            .filter(new EventTypeFilter(EventType.MessageAdded)).filter(new ThreadTypeFilter(ChatFlags.FLAG_PRIVATE | ChatFlags.FLAGS_DEFAULT))
            .filter((io.reactivex.functions.Predicate<ChatEvent>) event -> {
                if(event == null)
                    return false;

                if(event.thread == null)
                    return false;

                if(event.message == null)
                    return false;

                if(event.message.getType().intValue() == 46)
                    return false;

                final boolean forwarded = AppContext.isForwarded(event.message);

                // when exactly one of "sent by me" and "forwarded" holds, only types 10 to 12 pass
                if(event.message.getSender().isMe() || forwarded) {
                    // When a message is both sent by me and forwarded, or neither, it passes
                    // whatever its type. For example, a forwarded message from someone else passes
                    // only if its type is 10, 11 or 12.
                    if(!(event.message.getSender().isMe() && forwarded)) {
                        Message message = event.message;
                        final boolean isAudioNowMessage = message.getType().intValue() == 10 ||
                                message.getType().intValue() == 11 ||
                                message.getType().intValue() == 12;
                        if (!isAudioNowMessage)
                            return false;
                    }
                }

                return true;
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o -> {
                try {
                ChatEvent event = (ChatEvent) o;
                BaseMessage message = AppContext.wrapMessage(event.message);
                co.weldania.core.dao.Thread thread = event.thread;
                for (ChatMessageHandler handler : listeners) {
                    // Handlers run before translation and payment handling, so they see the
                    // message before either step acts on it.
                    handler.onMessageQueued(thread, message);
                }
                if (message instanceof TranslatableMessage) {
                    TranslationManager.getInstance().translate((TranslatableMessage) message);
                }
                if (message instanceof PayInfoMessage) {
                    MultiPaymentManager.getInstance().onPaymentConfirmed(message);
                }
                } catch (Exception e) {
                    // A message that fails to process is skipped so later messages still dispatch.
                    e.printStackTrace();
                }
            }, IgnoreErrorConsumer.instance);
    }
}
