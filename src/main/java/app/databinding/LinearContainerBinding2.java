/*
 * Holds a layout's root LinearLayout as its container, passing zero observed fields to
 * ViewDataBinding; concrete subclasses supply the view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding2 extends ViewDataBinding {
	public final LinearLayout container;

	public LinearContainerBinding2(final Object bindingComponent, @NonNull final View root, final LinearLayout container) {
		super(bindingComponent, root, 0);
		this.container = container;
	}
}
