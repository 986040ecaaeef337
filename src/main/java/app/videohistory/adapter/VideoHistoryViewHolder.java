/*
 * Holds a VideoHistoryItemView as a list row, passing it straight to ViewItemHolder with no extra
 * state or binding.
 */
package app.videohistory.adapter;

import app.base.ui.adapter.ViewItemHolder;

import com.live.videochat.module.messages.videohistory.adapter.VideoHistoryItemView;

public class VideoHistoryViewHolder extends ViewItemHolder<VideoHistoryItemView> {
    public VideoHistoryViewHolder(VideoHistoryItemView itemView) {
        super(itemView);
    }
}
