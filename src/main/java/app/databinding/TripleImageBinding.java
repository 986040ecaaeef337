/*
 * Abstract holder for a frame layout and three image views; the constructor stores them as given
 * and leaves all binding to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TripleImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  public TripleImageBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
    // Zero local fields: nothing here is observed for changes.
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }
}
