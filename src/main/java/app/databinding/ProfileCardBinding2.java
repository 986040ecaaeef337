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

	/**
	 * Positional: the first TextView becomes titleText and the last subtitleText; before and
	 * between them come the two dividers, two icons, overlay, background and root layout.
	 */
	public ProfileCardBinding2(Object obj, View view, View view2, View view3, TextView textView, ImageView imageView, ImageView imageView2, View view4, View view5, ConstraintLayout constraintLayout, TextView textView2) {
		super(obj, view, 0);
		this.dividerTop = view2;
		this.dividerBottom = view3;
		this.titleText = textView;
		this.leftIcon = imageView;
		this.rightIcon = imageView2;
		this.overlayView = view4;
		this.backgroundView = view5;
		this.rootLayout = constraintLayout;
		this.subtitleText = textView2;
	}
}
