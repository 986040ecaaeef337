package app.ui.dialog2.recycler.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.ui.binding.BindingViewHolder;

/**
 * A binder whose rows are BindingViewHolders: subclasses override createViewHolder and
 * bind(BindingViewHolder, item); without an override the item goes to the binding variable.
 */
public abstract class BaseItemBinder<T, B extends ViewDataBinding> extends ItemBinder<T, B> {

    @Override
    public BindingViewHolder<B> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        B binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public BindingHolder<B> createTypedViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    public void bind(BindingHolder<B> holder, T item) {
        if (holder instanceof BindingViewHolder) {
            bind((BindingViewHolder<B>) holder, item);
        } else {
            super.bind(holder, item);
        }
    }

    public void bind(BindingViewHolder<B> holder, T item) {
        bindItem(holder, item);
    }
}
