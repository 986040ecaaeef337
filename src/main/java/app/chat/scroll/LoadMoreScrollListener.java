/*
 * Scroll listener that starts loading older messages once the list is scrolled to its top.
 * onScrolled records the first visible position; on the next scroll-state change, if that position
 * is 0, a load is pending and none is running, it inserts a Load-type placeholder at the head of
 * the adapter and asks the host fragment to load messages. The host must be an AbsMessageFragment,
 * and this class never clears loading itself.
 */
package app.chat.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.chat.content.AbsMessageFragment;

import app.chat.list.ChatListAdapter;

import app.chat.model.MessageType;

import chat.message.EmptyMessage;

/**
 * 滑动监听器，第一项是加载项
 */

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Holds the first visible item position written by onScrolled, not a scroll state; 0 means the
     * top item is showing.
     */
    public int scrollState;
    public ScrollHost host;
    public boolean loading = false;
    /**
     * Must be true for a load to start; this class only reads it.
     */
    public boolean pendingInsert = false;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (scrollState == 0) {
            if (host != null && pendingInsert && !loading) {
                loading = true;
                // 在列表顶部插入加载项，再加载更多消息
                AbsMessageFragment fragment = (AbsMessageFragment) host;
                ChatListAdapter adapter = fragment.messageAdapter;
                // The placeholder is created once and reused on later loads.
                if (fragment.loadingItem == null) {
                    fragment.loadingItem = new EmptyMessage();
                    fragment.loadingItem.type = MessageType.Load;
                }
                EmptyMessage loadingItem = fragment.loadingItem;
                adapter.items.add(0, loadingItem);
                adapter.notifyItemInserted(0);
                fragment.recyclerView.smoothScrollToPosition(0);
                fragment.loadMessages();
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Returns -1 when nothing is visible, which is not 0 and so blocks loading.
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

        this.scrollState = findFirstVisibleItemPosition;
    }

    public interface ScrollHost {

    }
}
