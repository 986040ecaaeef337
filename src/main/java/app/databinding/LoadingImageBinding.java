/*
 * Abstract binding base holding left and right image views and a ContentLoadingProgressBar,
 * assigned once in the constructor with no observable fields registered. The parameter order is
 * left image, right image, then progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingImageBinding extends ViewDataBinding {

	public final ContentLoadingProgressBar loadingBar;
	public final ImageView rightImage;
	public final ImageView leftImage;

	public LoadingImageBinding(Object bindingComponent, View root, ImageView leftImage, ImageView rightImage, ContentLoadingProgressBar loadingBar) {
		super(bindingComponent, root, 0);
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.loadingBar = loadingBar;
	}

}
