/*
 * Binds a sent text message in the video chat with the base adapter's default binding. Both
 * overloads cast the item to LanguageMessage, so any other item type throws ClassCastException.
 */
package app.chat.item2;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

import chat.message.LanguageMessage;

import adapter.BaseItemAdapter;

import adapter.ItemViewHolder;
public final class VideoSentTextBinder extends BaseItemAdapter {
    @Override
    public final int getViewType() {
        return 65;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_sent_text_item_view;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        super.bind((ItemViewHolder) holder, (LanguageMessage) item);
    }

    @Override
    public final void bind(ItemViewHolder holder, Object item) {
        super.bind(holder, (LanguageMessage) item);
    }

}
