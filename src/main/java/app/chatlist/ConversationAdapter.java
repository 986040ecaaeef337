package app.chatlist;

import android.text.TextUtils;
import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.TimeUtils;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.chat.message2.MessageUtils;
import app.databinding2.ThreadItemBinding;
import chat.model2.ChatThreadItem;
import choice.ChoiceCallback;

/**
 * A conversation of the messages tab: the other user's avatar and name, the last message and its
 * time, and the unread count. A tap opens the conversation through the list's callback.
 */
public final class ConversationAdapter extends BaseItemAdapter<ChatThreadItem, ThreadItemBinding> {
    public final ChoiceCallback itemListener;
    /** Whether the list closes (as a dialog) once a conversation is opened. */
    public final boolean dismiss;

    public ConversationAdapter(ChoiceCallback itemListener, boolean dismiss) {
        this.itemListener = itemListener;
        this.dismiss = dismiss;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_conversation;
    }

    @Override
    public long getItemId(ChatThreadItem item) {
        return item.jid != null ? item.jid.hashCode() : item.threadId;
    }

    @Override
    public void bind(ItemViewHolder<ThreadItemBinding> holder, final ChatThreadItem item) {
        super.bind(holder, item);
        ThreadItemBinding binding = holder.binding;
        item.refreshDerivedState();
        binding.nameText.setText(!TextUtils.isEmpty(item.displayName) ? item.displayName : item.jid);
        if (item.profile != null) {
            ImageLoader.loadAvatarImage(binding.avatarView, item.profile.getAvatarUrl());
        }
        binding.subtitleText.setText(item.lastMessage != null ? MessageUtils.getPreviewText(item.lastMessage) : "");
        binding.timeText.setText(item.lastSeen > 0 ? TimeUtils.formatRelativeDate(item.lastSeen, TimeUtils.dateFormatter) : "");
        binding.countText.setVisibility(item.unreadCount > 0 ? View.VISIBLE : View.GONE);
        binding.countText.setText(item.badgeText);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClicked(item);
                }
            }
        });
    }
}
