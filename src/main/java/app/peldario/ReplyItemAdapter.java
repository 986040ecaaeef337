/*
 * Binds each QuickReply to an item_reply row for the non-editing list. The label shows the reply
 * text, and binding variable 50 gets an ItemClickListener holding this adapter and the reply. A
 * status label reflects the reply's review state. The generic bindReply casts and forwards to the
 * typed overload.
 */
package app.peldario;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.App;
import com.live.videochat.india.R;

import app.databinding2.ChoiceRowBindingBase;

import app.chat.entry.ItemClickListener;

import listeners.ReplyListener;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
public final class ReplyItemAdapter extends BaseItemAdapter {
    public ReplyListener listener;

    public ReplyItemAdapter(ReplyListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_reply;
    }

    @Override
    public final int getItemType() {
        return 33;
    }

    @Override
    public final ItemViewHolder<ChoiceRowBindingBase> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemViewHolder viewHolder = super.createViewHolder(inflater, parent);
        return viewHolder;
    }

    @Override
    public final void bindReply(ItemViewHolder holder, Object item) {
        // Casts and delegates, so the typed overload does all the binding.
        bindReply(holder, (QuickReply) item);
    }

    public final void bindReply(ItemViewHolder<ChoiceRowBindingBase> holder, QuickReply reply) {
        super.bindReply(holder, reply);
        // The mapper builds StatusItemBinding for item_reply: its label takes the reply's text
        // and its click listener is variable 50.
        ChoiceRowBindingBase binding = holder.binding;
        // The label is set on every bind, so a recycled row takes the new text.
        binding.labelText.setText(reply.text);
        binding.setVariable(50, new ItemClickListener(this, reply, 2));
        // -1 and 0: rejected, 1: under review, 2: approved
        int status = reply.status;
        // A status outside -1 to 2 leaves the label's text, color and visibility as the previous
        // bind set them.
        if (status != -1 && status != 0) {
            if (status != 1) {
                if (status == 2) {
                    // Approved replies show no status label.
                    binding.status.setVisibility(View.GONE);
                }
            } else {
                binding.status.setText(App.instance.getResources().getString(R.string.reply_review_on_progress));
                binding.status.setTextColor(Color.parseColor("#FFFF772F"));
                binding.status.setVisibility(View.VISIBLE);
            }
        } else {
            binding.status.setText(App.instance.getResources().getString(R.string.reply_review_rejected));
            binding.status.setTextColor(Color.parseColor("#FFFE2A3A"));
            binding.status.setVisibility(View.VISIBLE);
        }

    }
}
