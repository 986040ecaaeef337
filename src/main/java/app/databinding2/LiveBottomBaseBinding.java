/*
 * Abstract data-binding base for a panel with tabs and a pager, coin and recharge texts, a
 * countdown row, a hint text and a touch area. A subclass maps the layout's views to slots and
 * passes them in. The constructor only stores them, so each view field is fixed for the binding's
 * lifetime.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.WrapContentViewPager;

public abstract class LiveBottomBaseBinding extends ViewDataBinding {
  public final LinearLayout bottomContent;

  public final FrameLayout container;

  public final LinearLayout countDownLayout;

  public final ImageView coinsIcon;

  public final TabLayout tabs;

  public final TextView coinsText;

  public final TextView countDownText;

  public final TextView giftHint;

  public final TextView rechargeText;

  public final View touchArea;

  public final WrapContentViewPager pager;

  /**
   * Subclasses must pass views in this parameter order; several parameters share a type, such as
   * the four TextViews, so a swapped argument still compiles and binds the wrong view.
   */
  public LiveBottomBaseBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout bottomContent, FrameLayout container, LinearLayout countDownLayout,
      ImageView coinsIcon, TabLayout tabs, TextView coinsText, TextView countDownText,
      TextView giftHint, TextView rechargeText, View touchArea, WrapContentViewPager pager) {
    super(bindingComponent, root, localFieldCount);
    this.bottomContent = bottomContent;
    this.container = container;
    this.countDownLayout = countDownLayout;
    this.coinsIcon = coinsIcon;
    this.tabs = tabs;
    this.coinsText = coinsText;
    this.countDownText = countDownText;
    this.giftHint = giftHint;
    this.rechargeText = rechargeText;
    this.touchArea = touchArea;
    this.pager = pager;
  }
}
