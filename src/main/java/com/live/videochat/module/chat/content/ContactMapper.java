package com.live.videochat.module.chat.content;

import app.chat.message2.ChatComponents;
import app.live.call.callback.AppUtils;
import chat.model2.ChatThreadItem;
import io.reactivex.functions.Function;

/**
 * Steps of a chat screen's loading chain. Kind 0 (loadTargetProfile): the contact's thread is
 * stored as the open conversation (chatData: thread, jid, profile) and passed on.
 */
public final class ContactMapper implements Function<co.weldania.core.dao.Thread, co.weldania.core.dao.Thread> {
    public final AbsMessageFragment fragment;
    public final int kind;

    public ContactMapper(AbsMessageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public co.weldania.core.dao.Thread apply(co.weldania.core.dao.Thread thread) {
        switch (kind) {
            case 0:
            default: {
                ChatThreadItem item = fragment.chatData;
                item.thread = thread;
                item.threadId = thread.getId() != null ? thread.getId() : -1L;
                item.jid = fragment.contactJid;
                item.profile = AppUtils.getThreadProfile(thread);
                ChatComponents.getInstance().currentThread = item;
                return thread;
            }
        }
    }
}
