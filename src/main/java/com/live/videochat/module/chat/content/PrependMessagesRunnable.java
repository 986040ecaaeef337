package com.live.videochat.module.chat.content;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.MessageAdapter;

public final class  PrependMessagesRunnable
        implements Runnable
{
     public final AbsMessageFragment.PrependTask task;
     public final List messages;

    @Override
    public final void run() {
        // The current first item is dropped before the older page is inserted at index 0. Every
        // existing position then shifts by the size of the inserted list.
        task.this$0.messageAdapter.remove(0);
        AbsMessageFragment fragment = task.this$0;
        MessageAdapter adapter = fragment.messageAdapter;
        List list = fragment.buildMessageList(messages, false);
        adapter.items.addAll(0, list);
        adapter.notifyItemRangeInserted(0, ((ArrayList) list).size());
        AbsMessageFragment outerFragment = task.this$0;
        // Clearing loading lets the scroll listener request the next older page.
        outerFragment.scrollListener.loading = false;
        outerFragment.onLoadMoreFinished();
    }

    public PrependMessagesRunnable(final AbsMessageFragment.PrependTask task, final List messages) {
        this.task = task;
        this.messages = messages;
    }
}
