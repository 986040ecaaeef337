package ui.recycler.footer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

/**
 * View item bind to data
 * @param <D> data type
 * @param <B> binding type
 */
public abstract class DataBindingItem<D, B extends ViewDataBinding> {

    /**
     * Both binding and holder are set in the constructor and share the binding's root view.
     */
    public B binding;
    public BaseViewHolder<D> holder;

    /**
     * @param parent parent
     * @param layoutRes item layout
     */
    public DataBindingItem(final ViewGroup parent, int layoutRes) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        // The holder forwards bind to this item, so subclasses implement bind only here.
        holder = new BaseViewHolder<D>(binding.getRoot()) {
            @Override public void bind(int position, D data) {
                DataBindingItem.this.bind(position, data);
            }
        };
    }

    /**
     * @param position position
     * @param data a data
     */
    public abstract void bind(int position, D data);
}
