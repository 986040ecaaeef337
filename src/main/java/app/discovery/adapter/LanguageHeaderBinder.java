/*
 * Binds a LanguageItem into the item_language_header layout through data binding, forwards taps to
 * an ItemClickListener, and switches the title typeface by selection state. The item variable is
 * set and pending bindings flushed first, then the click handler is set, then the typeface is
 * applied straight to tvTitle. The typeface therefore reflects the item's selected flag as of this
 * bind.
 */
package app.discovery.adapter;

import app.databinding2.AbstractClickableItemBinding;
import app.discovery.callback.ItemClickListener;
import app.discovery.model.LanguageItem;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class LanguageHeaderBinder extends ItemBinder<LanguageItem, AbstractClickableItemBinding> {

    public ItemClickListener listener;

    public LanguageHeaderBinder(ItemClickListener l) {
        this.listener = l;
    }

    @Override
    public long getItemId(LanguageItem item) {
        // Ids come from the title's hash, so two items with the same title share an id, and title
        // must be non-null.
        return item.title.hashCode();
    }

    @Override
    public BindingHolder<AbstractClickableItemBinding> createBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createBindingViewHolder(inflater, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_header;
    }

    @Override
    public int getBindingVariable() {
        return 36;
    }

    @Override
    public void bindFields(BindingHolder<AbstractClickableItemBinding> rh, final LanguageItem item) {
        // 36: item variable, 50: click listener variable of the layout binding
        ViewDataBinding binding = rh.binding;
        binding.setVariable(36, item);
        binding.executePendingBindings();
        rh.binding.setVariable(50, (View.OnClickListener) v -> {
            // The field is read when the tap happens, so a listener assigned or cleared after
            // binding still applies, and a null one makes the tap a no-op.
            ItemClickListener l = listener;
            if (l != null) {
                l.onItemClick(item);
            }
        });
        if (item.selected) {
            rh.binding.tvTitle.setTypeface(item.selectedTypeface);
        } else {
            rh.binding.tvTitle.setTypeface(item.normalTypeface);
        }
    }
}
