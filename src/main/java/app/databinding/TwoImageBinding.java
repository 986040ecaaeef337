/*
 * Holds two ImageViews, stored as iconView and arrowView from the icon and arrow parameters, and
 * passes zero observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
	public final ImageView iconView;
	public final ImageView arrowView;

	public TwoImageBinding(final Object bindingComponent, @NonNull final View root, final ImageView icon, final ImageView arrow) {
		super(bindingComponent, root, 0);
		this.iconView = icon;
		this.arrowView = arrow;
	}
}
