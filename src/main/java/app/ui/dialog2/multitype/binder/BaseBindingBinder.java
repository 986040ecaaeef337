package app.ui.dialog2.multitype.binder;

import androidx.databinding.ViewDataBinding;

import app.core.main.ui.common.adapter.binder.ItemBinder;

/** A list row binder on data binding (see ItemBinder), under the name the reply lists use. */
public abstract class BaseBindingBinder<T, B extends ViewDataBinding> extends ItemBinder<T, B> {
}
