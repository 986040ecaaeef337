/*
 * Holder that keeps a video history item view so the adapter can reach it for binding and
 * recycling.
 */
package app.videohistory.adapter;

import com.live.videochat.module.messages.videohistory.adapter.VideoHistoryItemView;

import app.ui.base.ViewHolder;

public final class VideoHistoryHolder extends ViewHolder<VideoHistoryItemView> {

    public VideoHistoryHolder(VideoHistoryItemView itemView) {
        super(itemView);
    }
}
