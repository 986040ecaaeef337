/*
 * Three RxJava mapping functions for chat streams, picked by an integer id. Id 0 passes a
 * Throwable to ApiProvider.handleError. Id 1 creates a thread for a single user, with an empty
 * string as the first argument. Id 2, or any other id, turns a batch of chat events into thread
 * items and drops those whose jid ApiHelper reports as blocked.
 */
package com.live.videochat.module.api;

import co.weldania.core.dao.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.message4.ChatManager;
import chat.ThreadHelper;

import chat.model2.ChatThreadItem;

import app.rx.executor.EffectRunnable;

import chat.event.ChatEvent;

import app.util3.ChatUtils;

import io.reactivex.functions.Function;

public final class ChatApiMapper implements Function {
    public static final ChatApiMapper HANDLE_ERROR = new ChatApiMapper(0);
    public static final ChatApiMapper CREATE_THREAD = new ChatApiMapper(1);
    public static final ChatApiMapper FILTER_BLOCKED_THREADS = new ChatApiMapper(2);
    /** Names the chat callers use: MessageSender (thread creation), ChatManager (event batches). */
    public static final ChatApiMapper CREATE_THREAD_MAPPER = CREATE_THREAD;
    public static final ChatApiMapper INSTANCE = FILTER_BLOCKED_THREADS;
    public final int mapperId;

    public ChatApiMapper(int mapperId) {
        this.mapperId = mapperId;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.mapperId) {
            case 0:
                return ApiProvider.handleError((Throwable) value);
            case 1:
                return ChatUtils.getThread().createThread("", Collections.singletonList((User) value));
            default:
                List<ChatEvent> list = (List) value;
                ArrayList threadItems = new ArrayList();
                for (ChatEvent chatEvent : list) {
                    ChatThreadItem threadItem = ThreadHelper.bindContext(chatEvent.thread, new ChatThreadItem());
                    // Each event gets a fresh ChatThreadItem bound to its thread, and the block
                    // check reads the jid from that bound item. The output keeps input order minus
                    // blocked entries, so an empty or fully blocked batch yields an empty list.
                    if (!ApiHelper.isBlocked(threadItem.jid)) {
                        threadItems.add(threadItem);
                    }
                }
                return threadItems;
        }
    }
}
