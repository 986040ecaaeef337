/*
 * Abstract holder for four views of a dialog layout: a close image and title, body and action
 * texts. The constructor assigns each view once, from views a subclass pulls out of its own slot
 * array, and passes _localFieldCount straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView bodyText, TextView titleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.actionText = actionText;
  }
}
