/*
 * List adapter for video history entries. Each row is a new item view sharing the adapter's click
 * callback and is bound to the item at its position. When a row is recycled, its view's pending
 * requests are cleared before the base class handles recycling, so a reused view keeps no work for
 * its old item.
 */
package app.videohistory.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.messages.videohistory.adapter.VideoHistoryItemView;

import app.ui.base.BaseListAdapter;

import app.video.history.list.VideoHistoryItem;

import chat.listener.ItemClickListener;

public final class VideoHistoryAdapter extends BaseListAdapter {

    public ItemClickListener callback;

    public VideoHistoryAdapter(ItemClickListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoHistoryItemView itemView = new VideoHistoryItemView(parent.getContext(), callback);
        return new VideoHistoryHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VideoHistoryHolder) holder).view.bindData((VideoHistoryItem) items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        VideoHistoryHolder itemViewHolder = (VideoHistoryHolder) holder;
        View view = itemViewHolder.view;
        // Views created by this adapter are always item views, so the cast holds once the null
        // check passes.
        if(view != null){
            ((VideoHistoryItemView) view).clearRequestInner();
        }
        super.onViewRecycled(itemViewHolder);
    }
}
