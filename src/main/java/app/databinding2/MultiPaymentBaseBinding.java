/*
 * Holds the eleven views of a payment sheet as final fields: a close icon, a title, a
 * ViewSwitcher, two recycler views, two progress bars, a frame, and a container with a logo and a
 * price text. They are assigned once in the constructor after the ViewDataBinding base is set up.
 * No variables are declared, so callers drive these views directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiPaymentBaseBinding extends ViewDataBinding {
  public final RelativeLayout gpayContainer;

  public final RecyclerView gpayRecycler;

  public final ImageView closeIcon;

  public final ImageView gpayLogo;

  public final ProgressBar multiPaymentProgress;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final FrameLayout secondLayout;

  public final TextView priceText;

  public final TextView titleText;

  public final ViewSwitcher viewSwitcher;

  /**
   * Argument order must match the subclass call; several parameters share a type, so a swap would
   * still compile but bind the wrong view.
   */
  public MultiPaymentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout gpayContainer, RecyclerView gpayRecycler, ImageView closeIcon,
      ImageView gpayLogo, ProgressBar multiPaymentProgress, ProgressBar progressBar,
      RecyclerView recyclerView, FrameLayout secondLayout, TextView priceText, TextView titleText,
      ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpayContainer = gpayContainer;
    this.gpayRecycler = gpayRecycler;
    this.closeIcon = closeIcon;
    this.gpayLogo = gpayLogo;
    this.multiPaymentProgress = multiPaymentProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.secondLayout = secondLayout;
    this.priceText = priceText;
    this.titleText = titleText;
    this.viewSwitcher = viewSwitcher;
  }
}
