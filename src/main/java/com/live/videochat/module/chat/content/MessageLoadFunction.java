package com.live.videochat.module.chat.content;

import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.MultiApiFunction;
import com.live.videochat.module.chat.header.MessageChatHeader;

import java.util.HashSet;

import actions.HeaderAction;

import base.BaseFragment;

import app.chat.message.MessageChatFragment;

import app.databinding.MessageChatBinding2;

import o0OOO0O0.o000oOoO_2;

import o0OOO0oO.Oooo000_2;

import o0OOOOOO.OooOO0_2;
import o0OOOOOO.o0ooOOo_2;

import o0OOOoOo.o00O0O0_2;

import session.ChatSession;

import threads.ThreadHelper;

/**
 * One apply body per id. Id 0 expects a chat Thread. Every other id expects a Long and needs the
 * fragment to be a MessageChatFragment, or a ClassCastException is thrown.
 */
public final class MessageLoadFunction
        implements Oooo000_2
{
    public final int id;
    public final AbsMessageFragment fragment;

    // id selects which of the two function bodies runs
    @Override
    public final Object apply(Object o) {
        switch (this.id) {
            case 0: {
                AbsMessageFragment messageFragment = this.fragment;
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) o;
                // The fragment's source is written to both the thread and the ChatSession
                // singleton. Later reads of either see this fragment's source.
                ThreadHelper.setSource(thread, messageFragment.source);
                ChatSession.getInstance().source = messageFragment.source;
                return thread;
            }
            default: {
                // Only ids other than 0 reach this cast, so only those require a
                // MessageChatFragment.
                BaseFragment chatFragment = (MessageChatFragment) this.fragment;
                Long value = (Long) o;
                HashSet set = MessageChatFragment.messageIds;
                MessageChatHeader header = ((MessageChatBinding2) chatFragment.binding).messageChatHeader;
                o0OO0o00.OooO0O0_2 transformer = chatFragment.bindToLifecycle();
                MultiActionCallback callable = new MultiActionCallback(header, 21);
                o000oOoO_2 mapped = new o0OOOOOO.OooO0o_2<>(callable).ˈ(MultiApiFunction.INSTANCE);
                HeaderAction headerAction = new HeaderAction(header, 3);
                o0ooOOo_2 combined = new o0ooOOo_2<>(mapped, headerAction);
                // The returned chain uses the transformer from bindToLifecycle, which ties it to
                // this fragment's lifecycle.
                return new OooOO0_2<>(combined).ʼ(transformer).ᵢ(o00O0O0_2.ʽ).ـ(o0OOO0OO.OooO00o_2.ʻ());
            }
        }
    }

    public MessageLoadFunction(final AbsMessageFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
