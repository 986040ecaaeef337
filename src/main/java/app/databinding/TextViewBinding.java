/*
 * Holds a layout's single TextView as a final field, passing zero observed fields to
 * ViewDataBinding; concrete subclasses supply the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {
	public final TextView textView;

	public TextViewBinding(final Object bindingComponent, @NonNull final View root, final TextView textView) {
		super(bindingComponent, root, 0);
		this.textView = textView;
	}
}
