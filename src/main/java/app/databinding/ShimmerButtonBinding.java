/*
 * Abstract base that stores the four views of a layout in final fields for a subclass to fill: a
 * ConstraintLayout root, two text views and a ShimmerButtonLayout. It tracks no observable fields
 * and exposes no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShimmerButtonLayout;

public abstract class ShimmerButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShimmerButtonLayout buttonView;

  public ShimmerButtonBinding(Object _bindingComponent, @NonNull View _root,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
      ShimmerButtonLayout buttonView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonView = buttonView;
  }
}
