/*
 * Abstract holder for four reward dialog views with three constructor overloads, chosen by
 * argument types. Only the first leaves title null, and only it takes a caller-chosen local field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RewardDialogBaseBinding extends ViewDataBinding {

  // views
  public final Object rewardClose;
  public final View rewardBecomeVip;
  public final View rewardDes;
  /**
   * Must stay non-final: the first constructor never assigns it.
   */
  public View title;

  public RewardDialogBaseBinding(Object bindingComponent, View root,
      int localFieldCount, Object rewardClose, View rewardBecomeVip,
      View rewardDes) {
    super(bindingComponent, root, localFieldCount);
    this.rewardClose = rewardClose;
    this.rewardBecomeVip = rewardBecomeVip;
    this.rewardDes = rewardDes;
  }
  /**
   * All-View overload with 0 local fields; RewardDialogBinding's FrameLayout, ImageView and
   * TextView arguments resolve here.
   */
  public RewardDialogBaseBinding(Object bindingComponent, View root,
      View rewardBecomeVip, View rewardClose, View rewardDes,
      View title) {
    super(bindingComponent, root, 0);
    this.rewardBecomeVip = rewardBecomeVip;
    this.rewardClose = rewardClose;
    this.rewardDes = rewardDes;
    this.title = title;
  }
  /**
   * Narrower overload whose argument order puts rewardDes and title first.
   */
  public RewardDialogBaseBinding(Object bindingComponent, View root,
      TextView rewardDes, TextView title, LinearLayout rewardBecomeVip,
      TextView rewardClose) {
    super(bindingComponent, root, 0);
    this.rewardDes = rewardDes;
    this.title = title;
    this.rewardBecomeVip = rewardBecomeVip;
    this.rewardClose = rewardClose;
  }
}
