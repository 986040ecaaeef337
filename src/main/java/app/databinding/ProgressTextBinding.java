/*
 * Holds a progress bar, a title TextView, a subtitle TextView and the enclosing LinearLayout as
 * final fields. Concrete subclasses supply them, and the constructor passes zero observed fields
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {
	public final ProgressBar progressBar;
	public final TextView titleView;
	public final TextView subtitleView;
	public final LinearLayout container;

	/**
	 * The title and subtitle parameters land in titleView and subtitleView, and the container
	 * comes last.
	 */
	public ProgressTextBinding(final Object bindingComponent, @NonNull final View root, final ProgressBar progressBar,
	                           final TextView title,
	                           final TextView subtitle,
	                           final LinearLayout container) {
		super(bindingComponent, root, 0);
		this.progressBar = progressBar;
		this.titleView = title;
		this.subtitleView = subtitle;
		this.container = container;
	}
}
