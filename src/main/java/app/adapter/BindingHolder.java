package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This is not a ViewHolder itself: RecyclerView gets the holder field, which forwards bindItem
 * here.
 */
public abstract class BindingHolder<D, B extends ViewDataBinding> {

	public B binding;
	public BindingItemHolder holder;

	public BindingHolder(ViewGroup parent, int layout) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
		holder = new BindingItemHolder(this, binding.getRoot());
	}

	public abstract void bindItem(int position, D item);
}
