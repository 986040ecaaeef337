/*
 * Abstract holder for two image views, passed in once by a concrete subclass and kept in final
 * fields; no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {

	public final ImageView firstImage;
	public final ImageView secondImage;

	public DualImageBinding(Object bindingComponent, View root, ImageView firstImage, ImageView secondImage) {
		super(bindingComponent, root, 0);
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}
}
