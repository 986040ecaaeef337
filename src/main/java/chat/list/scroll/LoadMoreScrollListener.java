/*
 * Requests older messages when the list sits at its top. onScrolled records the first visible
 * position, and each scroll-state change checks it, calling the listener only when no load is
 * running and more history exists.
 */
package chat.list.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public int lastVisibleItem;
    public boolean isLoading = false;
    public boolean hasMore = false;
    public OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (lastVisibleItem == 0 && !isLoading) {
            if (loadMoreListener != null && hasMore) {
                // Setting the flag before the callback blocks duplicate loads; LoadHistoryRunnable
                // clears it afterwards.
                isLoading = true;
                loadMoreListener.onLoadMore();
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Requires a LinearLayoutManager; any other manager throws ClassCastException.
        lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
