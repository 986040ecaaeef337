/*
 * A Consumer that replaces the fragment's whole message list with a freshly loaded list and
 * scrolls to the end, as long as the host activity is still alive.
 */
package com.live.videochat.module.chat.content;

import java.util.List;

import app.chat.list.ChatListAdapter;

import io.reactivex.functions.Consumer;

public final class RefreshMessagesConsumer implements Consumer {
    public final AbsMessageFragment fragment;

    public RefreshMessagesConsumer(AbsMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) throws Exception {
        List list = (List) result;
        // A null, destroyed or finishing activity skips the update, so no views or adapter state
        // are touched.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
            AbsMessageFragment messageFragment = this.fragment;
            messageFragment.needsRefresh = false;
            // A page of 30 is taken as full. For example, 30 messages set pendingInsert to true
            // and pass false to buildMessageList. 12 messages set pendingInsert to false and pass
            // true.
            messageFragment.scrollListener.pendingInsert = list.size() >= 30;
            this.fragment.firstLoad = false;
            ChatListAdapter adapter = this.fragment.messageAdapter;
            List messageItems = this.fragment.buildMessageList(list, list.size() < 30);
            adapter.items.clear();
            adapter.items.addAll(messageItems);
            adapter.notifyDataSetChanged();
            // Scrolling to the last index shows the newest message after the full reload.
            this.fragment.recyclerView.scrollToPosition(this.fragment.messageAdapter.getLastIndex());
        }
    }
}
