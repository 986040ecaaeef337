/*
 * Abstract holder for the coupon page views: hint, price and description texts, a close image, a
 * price container, a progress bar, a list, a view switcher and an included ConfirmLayoutBinding.
 * The constructor stores the views a subclass extracts, registers the included binding as
 * contained in this one, and looks up rewardView directly in the root.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageContentBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView rewardView;

  @NonNull
  public final TextView couponHintText;

  @NonNull
  public final ConfirmLayoutBinding learnMoreBinding;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  public PageContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponHintText, ConfirmLayoutBinding learnMoreBinding, ImageView closeImage,
      RelativeLayout priceContainer, ProgressBar progressBar, RecyclerView recycleView,
      TextView descText, TextView priceText, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById searches the root's tree once, at construction time. The field stays null when
    // no view has the reward_view id.
    this.rewardView = (TextView) _root.findViewById(R.id.reward_view);
    this.couponHintText = couponHintText;
    this.learnMoreBinding = learnMoreBinding;
    // Makes the library treat learnMoreBinding as a child of this binding; the subclass relies on
    // this when it runs and checks the child.
    setContainedBinding(this.learnMoreBinding);
    this.closeImage = closeImage;
    this.priceContainer = priceContainer;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.descText = descText;
    this.priceText = priceText;
    this.viewSwitcher = viewSwitcher;
  }
}
