package app.ui.dialog2.adapter.binding;

import androidx.databinding.ViewDataBinding;

import app.core.main.ui.common.adapter.binder.ItemBinder;

/**
 * A multi-type list binder on a data-binding row (the list binders' common base, ItemBinder).
 */
public abstract class BindingItemBinder<T, B extends ViewDataBinding> extends ItemBinder<T, B> {
}
