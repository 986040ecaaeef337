package app.chat.message;

import app.chat.message.model.BaseMessage;
import core.session.UserSession;
import OooOO0.OooO0O0.OooOOo0_2;
import OooOO0.OooO0O0.OooOOo_2;
import OooOO0.OooO0O0.Oooo00O.OooO0Oo.OooO0o0_2;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Same page load as MessageLoader, but stalled messages are left as they are.
 */
public class SimpleMessageLoader implements OooOOo_2<List<BaseMessage>> {

    public final MessageListHelper helper;
    public final Message message;

    public final Thread thread;

    public SimpleMessageLoader(MessageListHelper helper, Message message, Thread thread) {
        this.helper = helper;
        this.message = message;

        this.thread = thread;
    }

    @Override
    public void subscribe(OooOOo0_2<List<BaseMessage>> emitter) {
        List<BaseMessage> msgs;
        try {

            OooO0o0_2<List<Message>> subscriber = new OooO0o0_2<>();
            // Page size is 30 messages, the same as MessageLoader.
            UserSession.getInstance().loadMoreMessagesForThread(message, 30, thread)
                    .ʻ(subscriber);

            List<Message> messages = subscriber.ʻ();
            msgs = MessageListHelper.convertMessages(helper, messages);
            Collections.sort(msgs, new MessageDateComparator(helper));

            OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o0.OooO0o0_2.OooO00o<List<BaseMessage>> createEmitter =
                    (OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o0.OooO0o0_2.OooO00o<List<BaseMessage>>) emitter;
            // Emits the page as one item and completes. The return prevents a second emission
            // below.
            createEmitter.ʻ(msgs);
            createEmitter.ʻ();
            return;
        } catch (Exception e) {
            // The error is only printed. Subscribers never get onError from this loader.
            e.printStackTrace();
            msgs = new ArrayList<>();
        }

        // on any failure an empty list is emitted instead
        OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o0.OooO0o0_2.OooO00o<List<BaseMessage>> createEmitter =
                (OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o0.OooO0o0_2.OooO00o<List<BaseMessage>>) emitter;
        createEmitter.ʻ(msgs);
        createEmitter.ʻ();
    }
}
