package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapter.ItemViewHolder;

/**
 * A view holder around a data binding. For MultiTypeAdapter the holder field (a BaseHolder) is
 * what RecyclerView gets; it forwards bindItem here.
 */
public class BindingHolder<B extends ViewDataBinding> extends ItemViewHolder<B> {

	public BindingItemHolder holder;

	public BindingHolder(B binding) {
		super(binding);
		holder = new BindingItemHolder(this, binding.getRoot());
	}

	public BindingHolder(ViewGroup parent, int layout) {
		this(DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
	}

	public void bindItem(int position, Object item) {
		bind(position, item);
	}

	public void bind(int position, Object item) {
	}
}
