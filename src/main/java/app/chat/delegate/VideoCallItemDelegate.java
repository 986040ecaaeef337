/*
 * Binds a missed-call row, in which the bubble shows a fixed resource string. Avatar taps, content
 * taps and content long presses go to listener objects that call back into this delegate.
 */
package app.chat.delegate;

import app.chat.binding.BaseMessageHolder;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.TextMessageItem;
import app.databinding2.BubbleBindingBase;
import app.adapter.BindingHolder;
import android.content.Context;

import com.live.videochat.india.R;

/**
 * 视频通话记录
 */
public class VideoCallItemDelegate
        extends BaseMessageHolder<TextMessageItem, BubbleBindingBase> {

    public VideoCallItemDelegate(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public int getViewType() {
        return 43;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_video_call;
    }

    @Override
    public void bind(BindingHolder<BubbleBindingBase> holder, TextMessageItem item) {
        super.bind(holder, item);
        BubbleBindingBase binding = holder.binding;

        Context context = holder.itemView.getContext();

        // The message's own content is not displayed, and the string comes from resources through
        // the row's context.
        binding.messageText.setText(context.getResources().getString(R.string.missed_calls));

        binding.avatarView.setOnClickListener(new ItemClickListener(this));

        // The click and long-click listeners are rebuilt on each bind so they report the item the
        // row now holds.
        binding.contentLayout.setOnClickListener(new ItemActionClickListener(this, item));
        binding.contentLayout.setOnLongClickListener(new VideoCallLongClickListener(this, item));
    }

}
