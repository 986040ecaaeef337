package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingHolder;

/**
 * The holder the typed binders create: a BindingHolder around the row's binding.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends BindingHolder<B> {

    public BindingViewHolder(B binding) {
        super(binding);
    }
}
