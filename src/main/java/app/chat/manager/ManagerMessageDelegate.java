/*
 * Puts manager messages (ShareLinkMessage) into a received-message bubble. The iconUrl code picks
 * the action label and whether the action row shows. A long press goes to the shared item
 * listener, and a tap goes to ManagerClickListener, which acts on the same "a2", "a3" and "a4"
 * codes.
 */
package app.chat.manager;

import android.text.TextUtils;
import android.view.View;

import app.databinding.ManagerMessageBinding;

import app.image2.ItemClickListener;

import chat.message.ShareLinkMessage;

import com.live.videochat.india.R;

import adapter.ItemViewHolder;
import app.chat.list.SpacedItemAdapter;

public final class ManagerMessageDelegate extends SpacedItemAdapter<ShareLinkMessage, ManagerMessageBinding> {
    public ManagerMessageDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_manager;
    }

    @Override
    public void convert(ItemViewHolder<ManagerMessageBinding> holder, ShareLinkMessage message) {
        super.convert(holder, message);
        // In this bubble the avatar does nothing when tapped.
        holder.binding.avatarView.setOnClickListener(null);
        holder.binding.bubbleLayout.setOnLongClickListener(new ManagerLongClickListener(this, message));
        holder.binding.bubbleLayout.setOnClickListener(new ManagerClickListener(message, holder));
        setAvatarBadge(holder.binding.avatarView);

        // Each known code sets its own label and shows both the action layout and the divider. For
        // any other code both are hidden and nameView's text is left as it was.
        if (TextUtils.equals(message.iconUrl, "a2")) {
            holder.binding.nameView.setText(R.string.manager_message_edit);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.dividerView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(message.iconUrl, "a3")) {
            holder.binding.nameView.setText(R.string.manager_message_resign_in);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.dividerView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(message.iconUrl, "a4")) {
            holder.binding.nameView.setText(R.string.click_to_check);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.actionLayout.setVisibility(View.GONE);
            holder.binding.dividerView.setVisibility(View.GONE);
        }

        // actionView is hidden when the subtitle is null, blank after trimming, or the word null
        // in any letter case. For example, "NULL" and "  " hide it. " null " is shown, because
        // toLowerCase does not trim, so the comparison sees " null ".
        if (message.subtitle == null || TextUtils.isEmpty(message.subtitle.trim()) || "null".equals(message.subtitle.toLowerCase())) {
            holder.binding.actionView.setVisibility(View.GONE);
        } else {
            holder.binding.actionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemType() {
        return 42;
    }
}
