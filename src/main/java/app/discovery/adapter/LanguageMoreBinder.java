/*
 * Binds a FontPair into the item_language_more layout in the same steps: set the item variable and
 * flush, attach a click handler that passes the FontPair to the ItemClickListener, and pick the
 * tvTitle typeface from the pair by its selected flag.
 */
package app.discovery.adapter;

import app.databinding2.AbstractFrameItemBinding;
import app.discovery.callback.ItemClickListener;
import app.discovery.model.FontPair;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class LanguageMoreBinder extends ItemBinder<FontPair, AbstractFrameItemBinding> {

    public ItemClickListener listener;

    public LanguageMoreBinder(ItemClickListener l) {
        this.listener = l;
    }

    @Override
    public long getItemId(FontPair item) {
        // Every FontPair gets this same fixed id, whatever its fields hold.
        return 3357525;
    }

    @Override
    public BindingHolder<AbstractFrameItemBinding> createBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createBindingViewHolder(inflater, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_more;
    }

    @Override
    public int getBindingVariable() {
        return 36;
    }

    @Override
    public void bindFields(BindingHolder<AbstractFrameItemBinding> rh, final FontPair item) {
        // 36: item variable, 50: click listener variable of the layout binding
        ViewDataBinding binding = rh.binding;
        binding.setVariable(36, item);
        binding.executePendingBindings();
        rh.binding.setVariable(50, (View.OnClickListener) v -> {
            // The listener is read at tap time, and a null listener turns the tap into a no-op.
            ItemClickListener l = listener;
            if (l != null) {
                l.onItemClick(item);
            }
        });
        // selected can change after binding, so a new value shows only once the row is bound
        // again.
        if (item.selected) {
            rh.binding.tvTitle.setTypeface(item.selectedTypeface);
        } else {
            rh.binding.tvTitle.setTypeface(item.normalTypeface);
        }
    }
}
