/*
 * Replaces the fragment's whole chat list with the message list from a reactive stream, then
 * scrolls to its last item.
 */
package chat.list.load;

import app.chat.list.ChatListAdapter;

import com.live.videochat.module.chat.content.AbsMessageFragment;

import java.util.List;

import io.reactivex.functions.Consumer;
public class MessageListConsumer implements Consumer {

    public final AbsMessageFragment fragment;

    public MessageListConsumer(AbsMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        List messages = (List) o;
        // Skips the update once the hosting activity is gone or closing, so no views are touched
        // after teardown.
        if (fragment.getActivity() == null || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.shouldRefresh = false;
        // A page of 30 or more means older history may exist: 30 messages sets hasMore true, 12
        // sets it false and stops load-more.
        fragment.scrollListener.hasMore = messages.size() >= 30;
        fragment.firstLoad = false;
        ChatListAdapter chatAdapter = fragment.messageAdapter;
        // The same under-30 test is passed on to insertDateDividers.
        List item = fragment.insertDateDividers(messages, messages.size() < 30);
        chatAdapter.items.clear();
        chatAdapter.items.addAll(item);
        chatAdapter.notifyDataSetChanged();
        fragment.recyclerView.scrollToPosition(fragment.messageAdapter.getLastIndex());
    }
}
