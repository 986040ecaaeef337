package app.core.main.ui.common.adapter.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.adapter.BindingHolder;

/**
 * A {@link BaseItemAdapter} whose rows are {@link BindingHolder}s: one item class shown through a
 * data-binding layout. The binders in the tree name the steps differently (bind, bindItem,
 * bindFields, bindViewHolder, onBindViewHolder; createBindingViewHolder, createTypedViewHolder):
 * each name falls through to the next, so a subclass overrides whichever one it names, and the
 * last step is the common work of {@link BaseItemAdapter} (the item goes to the binding variable,
 * the bindings run).
 */
public abstract class ItemBinder<T, B extends ViewDataBinding> extends BaseItemAdapter<T, B> {

    // --- binding variable: some binders name it getItemVariableId ---
    @Override
    public int getBindingVariable() {
        return getItemVariableId();
    }

    public int getItemVariableId() {
        return 0;
    }

    // --- holder creation ---
    @Override
    public BindingHolder<B> createBindingHolder(LayoutInflater inflater, ViewGroup parent) {
        return createBindingViewHolder(inflater, parent);
    }

    public BindingHolder<B> createBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createTypedViewHolder(inflater, parent);
    }

    public BindingHolder<B> createTypedViewHolder(LayoutInflater inflater, ViewGroup parent) {
        B binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return new BindingHolder<>(binding);
    }

    // --- binding an item ---
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        onBindViewHolder((BindingHolder<B>) holder, item);
    }

    public void onBindViewHolder(BindingHolder<B> holder, Object item) {
        bindViewHolder((RecyclerView.ViewHolder) holder, item);
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem(holder, item);
    }

    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder((BindingHolder<B>) holder, item);
    }

    public void bindViewHolder(BindingHolder<B> holder, Object item) {
        bind(holder, (T) item);
    }

    public void bind(BindingHolder<B> holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(BindingHolder<B> holder, T item) {
        bindFields(holder, item);
    }

    /** Last named step: hands over to the common work of the base adapter. */
    public void bindFields(BindingHolder<B> holder, T item) {
        super.bind((ItemViewHolder<B>) holder, item);
    }
}
