package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one item class in an {@link ItemAdapter} through a data-binding layout: the row is
 * inflated from {@link #getLayoutId()} and the item is set as the binding variable
 * {@link #getViewType()}. The copies of this binder in the tree name the same steps differently
 * (getItemLayoutId, getItemType, bindItem, convert, ...): each name falls through to the next, so
 * a subclass overrides whichever one it names, and a super call reaches the common work.
 */
public abstract class BaseItemAdapter<T, B extends ViewDataBinding> {
    /** Set when the binder is registered. */
    public ItemAdapter adapter;

    public ItemAdapter getAdapter() {
        return adapter;
    }

    // --- layout of the row ---
    public int getLayoutId() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getItemLayoutResId();
    }

    public int getItemLayoutResId() {
        return 0;
    }

    // --- binding variable the item goes to (a BR id; 0 means none) ---
    public int getViewType() {
        return getItemType();
    }

    public int getItemType() {
        return getItemViewType();
    }

    public int getItemViewType() {
        return getVariableId();
    }

    public int getVariableId() {
        return getBindingVariable();
    }

    public int getBindingVariable() {
        return getItemSpan();
    }

    public int getItemSpan() {
        return 0;
    }

    public long getItemId(T item) {
        return RecyclerView.NO_ID;
    }

    // --- holder creation ---
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public ItemViewHolder<B> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createBindingHolder(inflater, parent);
    }

    public ItemViewHolder<B> createBindingHolder(LayoutInflater inflater, ViewGroup parent) {
        B binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return new ItemViewHolder<>(binding);
    }

    // --- binding an item ---
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bind(holder, item);
    }

    public void bind(RecyclerView.ViewHolder holder, Object item) {
        bind((ItemViewHolder<B>) holder, (T) item);
    }

    public void bind(ItemViewHolder<B> holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(ItemViewHolder<B> holder, T item) {
        onBindItem(holder, item);
    }

    public void onBindItem(ItemViewHolder<B> holder, T item) {
        convert(holder, item);
    }

    public void convert(ItemViewHolder<B> holder, T item) {
        bindReply(holder, item);
    }

    public void bindReply(ItemViewHolder<B> holder, T item) {
        bindViewHolder(holder, item);
    }

    /** The common work: the item goes to the binding variable, and the bindings run now. */
    public void bindViewHolder(ItemViewHolder<B> holder, T item) {
        int variable = getViewType();
        if (variable != 0) {
            holder.binding.setVariable(variable, item);
        }
        holder.binding.executePendingBindings();
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    public Context getContext(ItemViewHolder<B> holder) {
        return holder.itemView.getContext();
    }
}
