/*
 * A Runnable that puts an older page of messages at the top of the fragment's list. It drops the
 * adapter's first row, builds rows from the given messages and inserts them at index 0. It then
 * clears the scroll listener's loading flag and calls onLoadMoreFinished.
 */
package com.live.videochat.module.chat.content;

import java.util.ArrayList;
import java.util.List;

import app.chat.list.ChatListAdapter;

public final class  PrependMessagesRunnable
        implements Runnable
{
     public final AbsMessageFragment fragment;
     public final List messages;

    @Override
    public final void run() {
        fragment.messageAdapter.remove(0);
        ChatListAdapter adapter = fragment.messageAdapter;
        List list = fragment.buildMessageList(messages, false);
        adapter.items.addAll(0, list);
        // The cast expects buildMessageList to return an ArrayList. Notifying only the inserted
        // range keeps the rows below in place.
        adapter.notifyItemRangeInserted(0, ((ArrayList) list).size());
        AbsMessageFragment outerFragment = fragment;
        // Clearing the flag only after the insert stops another page load from starting while this
        // one is applied.
        outerFragment.scrollListener.loading = false;
        outerFragment.onLoadMoreFinished();
    }

    public PrependMessagesRunnable(final AbsMessageFragment fragment, final List messages) {
        this.fragment = fragment;
        this.messages = messages;
    }
}
