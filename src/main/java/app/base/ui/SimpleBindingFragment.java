/*
 * Adds nothing to BaseFragment; subclasses use its behaviour as is.
 */
package app.base.ui;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingFragment<T extends ViewDataBinding> extends BaseFragment<T> {
}
