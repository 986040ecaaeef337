/*
 * Binds QuickReply rows of the edit list to the item_reply_edit layout. After the base binding,
 * each row's binding variable 49 gets a ClickDispatcher holding this adapter and that reply. The
 * ReplyListener passed in is kept in listener.
 */
package app.peldario;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.live.videochat.india.R;

import app.databinding.ActionItemBinding;

import app.ui.clicks.ClickDispatcher;

import listeners.ReplyListener;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
public final class EditReplyAdapter extends BaseItemAdapter {
    public ReplyListener listener;

    public EditReplyAdapter(ReplyListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_reply_edit;
    }

    @Override
    public final int getItemType() {
        return 33;
    }

    @Override
    public final ItemViewHolder<ActionItemBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemViewHolder viewHolder = super.createViewHolder(inflater, parent);
        return viewHolder;
    }

    @Override
    public final void bindReply(ItemViewHolder itemViewHolder, Object object) {
        // The cast relies on only QuickReply items reaching this adapter, since EditReplyDialog
        // registers it for that class.
        QuickReply reply = (QuickReply) object;
        super.bindReply(itemViewHolder, reply);
        ((ActionItemBinding) itemViewHolder.binding).setVariable(49, new ClickDispatcher(this, reply, 2));
    }
}
