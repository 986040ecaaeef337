/*
 * Binds one ReplyItem row of the reply edit list and turns a tap on the row into a callback
 * carrying that item.
 */
package app.peldario.reply.dialog;

import app.databinding2.ButtonBaseBinding;
import app.discovery.callback.ItemClickListener;

import app.ui.dialog2.multitype.binder.BaseBindingBinder;
import app.adapter.BindingHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class ReplyEditAdapter extends BaseBindingBinder {
    public ItemClickListener listener;

    public ReplyEditAdapter(ItemClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reply_edit;
    }

    @Override
    public int getVariableId() {
        return 34;
    }

    @Override
    public BindingHolder<ButtonBaseBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BindingHolder<ButtonBaseBinding> result = (BindingHolder<ButtonBaseBinding>) super.onCreateViewHolder(inflater, parent);
        return result;
    }

    @Override
    public void bindItem(BindingHolder holder, Object item) {
        // The cast holds because ReplyEditDialog registers this binder for ReplyItem.class.
        bindItem(holder, (ReplyItem) item);
    }

    public void bindItem(BindingHolder<ButtonBaseBinding> holder, ReplyItem dataBean) {
        ViewDataBinding binding = holder.binding;
        // The item goes into the binding variable id returned by getVariableId.
        // executePendingBindings applies it at once, so a recycled row never shows the previous
        // item.
        binding.setVariable(getVariableId(), dataBean);
        binding.executePendingBindings();
        // The listener is read at click time, so with a null listener taps do nothing. In
        // ReplyEditDialog the callback starts the server delete.
        holder.binding.setVariable(50, (View.OnClickListener) view -> {
            if (listener != null) {
                listener.onItemClick(dataBean);
            }
        });
    }
}
