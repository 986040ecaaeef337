/*
 * Abstract binding holding the views of a profile card: top and bottom dividers, title and
 * subtitle texts, left and right icons, an overlay, a background view and the root
 * ConstraintLayout. The constructor only stores the given views and registers zero observable
 * fields. Its parameters come in a different order from the field declarations, so callers must
 * follow the constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding2 extends ViewDataBinding {
	public final View backgroundView;
	public final View dividerBottom;
	public final View dividerTop;
	public final ImageView leftIcon;
	public final View overlayView;
	public final ConstraintLayout rootLayout;
	public final ImageView rightIcon;

	public final TextView titleText;
	public final TextView subtitleText;

	public ProfileCardBinding2(Object bindingComponent, View root, View dividerTop, View dividerBottom, TextView titleText, ImageView leftIcon, ImageView rightIcon, View overlayView, View backgroundView, ConstraintLayout rootLayout, TextView subtitleText) {
		super(bindingComponent, root, 0);
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.titleText = titleText;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.overlayView = overlayView;
		this.backgroundView = backgroundView;
		this.rootLayout = rootLayout;
		this.subtitleText = subtitleText;
	}
}
