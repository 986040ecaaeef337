/*
 * Abstract holder for a layout's subtitle and title TextViews; it registers zero observable
 * fields, and subclasses supply the views and any binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
	public final TextView subtitleText;
	public final TextView titleText;

	public DualTextBinding(Object bindingComponent, View root, TextView subtitleText, TextView titleText) {
		super(bindingComponent, root, 0);
		this.subtitleText = subtitleText;
		this.titleText = titleText;
	}
}
