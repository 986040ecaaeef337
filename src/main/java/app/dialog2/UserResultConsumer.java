/*
 * Consumer that, given an anchor id, reads the step and identify name from the request's chat
 * message. It then either starts a call directly or fetches the price and notifies, chosen by
 * notify.
 */
package app.dialog2;

import app.videochat.call.CallMessageHandler;

import java.util.Objects;

import chat.message.EmptyPayloadMessage;

import app.chat.message3.MessageConsumer;

import app.chat.answer.ParsedAnswerMessage;

import app.chat.message2.MessageUtils;

import app.chat.model.ChatMessage;

import io.reactivex.functions.Consumer;

import chat.event.ChatEvent;

public final class UserResultConsumer implements Consumer {

    public final CallMessageHandler callback;
    public final ChatEvent request;
    public final boolean notify;

    @Override
    public final void accept(Object userId) {
        CallMessageHandler manager = callback;
        ChatEvent snap = request;
        boolean reportDirectly = notify;
        String anchorId = (String) userId;
        Objects.requireNonNull(manager);
        // These defaults stay unless the message is an EmptyPayloadMessage with time 1 carrying a
        // ParsedAnswerMessage; they also stay when conversion throws an Exception.
        int step = -1;
        String identifyName = "UnKnown Id";
        try {
            ChatMessage message = MessageUtils.toViewModel(snap.message);
            if (message instanceof EmptyPayloadMessage && message.time == 1L) {
                MessageConsumer user = message.user;
                if (user instanceof ParsedAnswerMessage) {
                    step = ((ParsedAnswerMessage) user).step;
                    identifyName = ((ParsedAnswerMessage) user).identifyName;
                }
            }
        } catch (Exception ignored) {
        } catch (Throwable throwable) {
            // For a Throwable that is not an Exception, the same action runs with the default name
            // and the throwable is rethrown; an ordinary Exception is swallowed, and the values go
            // through the normal path below.
            if (reportDirectly) {
                CallMessageHandler.startCall(anchorId, 6, step, "UnKnown Id");
            } else {
                manager.fetchPriceAndNotify(anchorId, "UnKnown Id", step);
            }
            throw throwable;
        }
        // When notify is true the call starts directly; when false it goes through
        // fetchPriceAndNotify instead.
        if (!reportDirectly) {
            manager.fetchPriceAndNotify(anchorId, identifyName, step);
        } else {
            CallMessageHandler.startCall(anchorId, 6, step, identifyName);
        }
    }

    public UserResultConsumer(CallMessageHandler callback, ChatEvent request, boolean notify) {
        this.callback = callback;
        this.request = request;
        this.notify = notify;
    }
}
