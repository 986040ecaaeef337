/*
 * Prepends a page of older messages, with date dividers added, to the top of the fragment's chat
 * list, then reopens load-more and reports the load.
 */
package chat.list.load;

import app.chat.list.ChatListAdapter;

import com.live.videochat.module.chat.content.AbsMessageFragment;

import java.util.List;

public class LoadHistoryRunnable implements Runnable {
    public final AbsMessageFragment.LoadHistoryCallback callback;
    public final List messages;

    public LoadHistoryRunnable(AbsMessageFragment.LoadHistoryCallback callback, List messages) {
        this.callback = callback;
        this.messages = messages;
    }

    @Override
    public void run() {
        // The current first row is removed before the older page goes in at index 0.
        callback.fragment.messageAdapter.removeItem(0);
        ChatListAdapter chatAdapter = callback.fragment.messageAdapter;
        AbsMessageFragment fragment = callback.fragment;
        List tempMessages = fragment.insertDateDividers(messages, false);
        // Inserting at 0 and notifying just that range keeps existing rows bound instead of
        // rebinding the whole list.
        chatAdapter.items.addAll(0, tempMessages);
        chatAdapter.notifyItemRangeInserted(0, tempMessages.size());
        // Lets the scroll listener request another page on the next scroll to the top.
        callback.fragment.scrollListener.isLoading = false;
        callback.fragment.onLoaded(callback.fragment.firstLoad);
    }
}
