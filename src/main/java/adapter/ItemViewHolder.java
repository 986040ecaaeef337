package adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder for one item layout inflated through data binding; the item view is the
 * binding's root.
 */
public class ItemViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public ItemViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
