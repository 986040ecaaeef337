/*
 * Holds a TextView and public ActionBase view model fields. Concrete subclasses supply the view
 * and implement setViewModel, and the constructor passes zero observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.chat.action2.ActionBase;

public abstract class TextStateBinding extends ViewDataBinding {
    public ActionBase viewModel;

	public final TextView textView;
	public ActionBase mViewModel;

	public TextStateBinding(final Object bindingComponent, @NonNull final View root, final TextView textView) {
		super(bindingComponent, root, 0);
		this.textView = textView;
	}

	public abstract void setViewModel(ActionBase viewModel);
}
