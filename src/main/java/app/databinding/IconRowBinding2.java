package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for an icon row's views, with no bound variables.
 */
public abstract class IconRowBinding2 extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

	/**
	 * Both TextViews share a type, so swapping title and subtitle compiles but wires them wrongly.
	 */
	public IconRowBinding2(Object obj, View view, ImageView imageView, RelativeLayout relativeLayout, FrameLayout frameLayout, TextView textView, TextView textView2) {
		super(obj, view, 0);
		this.iconView = imageView;
		this.rootLayout = relativeLayout;
		this.frameLayout = frameLayout;
		this.titleText = textView;
		this.subtitleText = textView2;
	}

}
