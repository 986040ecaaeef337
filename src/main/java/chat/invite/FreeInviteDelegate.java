/*
 * Binds the free video-invite prompt row. Its text comes from a string resource filled with the
 * invite count from the account helper. Its action button forwards the marker message to the
 * adapter's item listener if one is set.
 */
package chat.invite;

import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;

import app.databinding.CardButtonBinding;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.MessageMarker;

import app.account.AccountHelper;

import adapter.ItemViewHolder;

public final class FreeInviteDelegate extends SpacedItemAdapter<MessageMarker, CardButtonBinding> {
    @Override
    public final void bind(final ItemViewHolder<CardButtonBinding> holder, final MessageMarker message) {
        super.bind(holder, message);
        // The count is read only when the row binds, so the shown number changes only after the
        // row is rebound.
        holder.binding.contentText.setText(App.instance.getResources().getString(
                R.string.free_invite_message,
                AccountHelper.getInstance().getInviteVideoCounts()
        ));
        holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ItemClickListener listener = FreeInviteDelegate.this.listener;
                if (listener != null) {
                    listener.onItemLongClick(message, it);
                }
            }
        });
    }

    public FreeInviteDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.free_invite_message_item;
    }
}
