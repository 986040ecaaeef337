/*
 * Abstract binding holding six views of a horizontally scrolling row: the scroll view, an icon,
 * left and right containers, and two texts. It registers zero observable fields with
 * ViewDataBinding, so the constructor only stores views already found, and any binding work is
 * left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HorizontalTagsBinding extends ViewDataBinding {
	public final HorizontalScrollView scrollView;
	public final ImageView iconView;
	public final LinearLayout leftContainer;
	public final LinearLayout rightContainer;
	public final TextView firstText;
	public final TextView secondText;

	public HorizontalTagsBinding(Object bindingComponent, View root, HorizontalScrollView scrollView, ImageView iconView, LinearLayout leftContainer, LinearLayout rightContainer, TextView firstText, TextView secondText) {
		super(bindingComponent, root, 0);
		this.scrollView = scrollView;
		this.iconView = iconView;
		this.leftContainer = leftContainer;
		this.rightContainer = rightContainer;
		this.firstText = firstText;
		this.secondText = secondText;
	}
}
