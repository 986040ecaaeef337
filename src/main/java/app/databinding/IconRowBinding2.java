/*
 * Abstract data-binding base holding the views of an icon row: an icon, a RelativeLayout, a
 * FrameLayout, and title and subtitle texts. The constructor takes them in its own parameter
 * order, which differs from the field declaration order, and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding2 extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

	public IconRowBinding2(Object bindingComponent, View root, ImageView iconView, RelativeLayout rootLayout, FrameLayout frameLayout, TextView titleText, TextView subtitleText) {
		super(bindingComponent, root, 0);
		this.iconView = iconView;
		this.rootLayout = rootLayout;
		this.frameLayout = frameLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

}
