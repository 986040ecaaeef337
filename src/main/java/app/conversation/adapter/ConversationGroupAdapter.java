package app.conversation.adapter;

import android.text.TextUtils;
import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.utility.ImageLoader;

import java.util.ArrayList;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.chat.messagelist.MessageListFragment;
import app.databinding.ImageTextBinding;
import app.databinding2.ThreadItemBinding;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import chat.model.ConversationItem;
import chat.model.ModelStub;

/**
 * The messages tab's list (MessageListFragment): one row per conversation (ConversationItem) and
 * the recharge support row (ModelStub). A tap opens the row (onMessageClick), a long press opens
 * the row's delete menu (onItemClick with the row's view).
 */
public class ConversationGroupAdapter extends MultiTypeAdapter {
    public final MessageListFragment fragment;
    /** Whether the list offers the fast match entry (the fragment shows or hides its button). */
    public final boolean fastMatchEnabled;

    public ConversationGroupAdapter(MessageListFragment fragment, boolean fastMatchEnabled) {
        super(new ArrayList());
        this.fragment = fragment;
        this.fastMatchEnabled = fastMatchEnabled;
        register(ConversationItem.class, new ConversationBinder(fragment));
        register(ModelStub.class, new RechargeBinder(fragment));
        setHasStableIds(true);
    }

    /** A conversation: avatar, name (the help service's: Official), last message preview, its time
     * and the unread count. */
    public static final class ConversationBinder extends BaseItemAdapter<ConversationItem, ThreadItemBinding> {
        public final MessageListFragment fragment;

        public ConversationBinder(MessageListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_conversation;
        }

        @Override
        public long getItemId(ConversationItem item) {
            return item.jid != null ? item.jid.hashCode() : item.threadId;
        }

        @Override
        public void bind(ItemViewHolder<ThreadItemBinding> holder, final ConversationItem item) {
            super.bind(holder, item);
            ThreadItemBinding binding = holder.binding;
            item.refreshDisplayFields();
            item.updatePreview();
            // The mapper's ChatListItemBinding passes its views in id order: countText is user_name,
            // nameText last_message, ageText message_time, statusText un_read_count.
            // the help service's chat is named as its chat screen and notifications name it
            binding.countText.setText(item.isCurrentUser ? holder.itemView.getContext().getString(R.string.official)
                    : !TextUtils.isEmpty(item.displayName) ? item.displayName : item.jid);
            if (item.profile != null) {
                ImageLoader.loadAvatarImage(binding.avatarView, item.profile.getAvatarUrl());
            }
            binding.nameText.setText(item.lastMessagePreview != null ? item.lastMessagePreview : "");
            binding.ageText.setText(item.lastMessageTime != null ? item.lastMessageTime : "");
            binding.statusText.setVisibility(item.unreadCount > 0 ? View.VISIBLE : View.GONE);
            binding.statusText.setText(item.unreadCountText);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onMessageClick(item);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    fragment.onItemClick(item, v);
                    return true;
                }
            });
        }
    }

    /** The recharge support row at the top of the list. */
    public static final class RechargeBinder extends BaseItemAdapter<ModelStub, ImageTextBinding> {
        public final MessageListFragment fragment;

        public RechargeBinder(MessageListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recharge_support;
        }

        @Override
        public long getItemId(ModelStub item) {
            return R.layout.item_recharge_support;
        }

        @Override
        public void bind(ItemViewHolder<ImageTextBinding> holder, final ModelStub item) {
            super.bind(holder, item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onMessageClick(item);
                }
            });
        }
    }
}
