package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for two images and a loading bar, with no bound variables.
 */
public abstract class LoadingImageBinding extends ViewDataBinding {

	public final ContentLoadingProgressBar loadingBar;
	public final ImageView rightImage;
	public final ImageView leftImage;

	/**
	 * Both ImageViews share a type, so the first is left and the second right by position only.
	 */
	public LoadingImageBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ContentLoadingProgressBar contentLoadingProgressBar) {
		super(obj, view, 0);
		this.leftImage = imageView;
		this.rightImage = imageView2;
		this.loadingBar = contentLoadingProgressBar;
	}

}
