/*
 * Abstract binding for a tab layout with a pager, divider and touch area; besides the views passed
 * in, it looks up a tab bar by id on the root itself.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;
import android.widget.FrameLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout tabBar;

  public final LinearLayout tabContainer;

  public final TabLayout tabs;

  public final View divider;

  public final View touchArea;

  public final RtlViewPager pager;

  public TabPagerBinding2(Object bindingComponent, View root, int localFieldCount,
      LinearLayout tabContainer, TabLayout tabs, View divider, View touchArea, RtlViewPager pager) {
    super(bindingComponent, root, localFieldCount);
    // findViewById searches root's tree and yields null if no view has this id; a found view that
    // is not a FrameLayout throws ClassCastException.
    this.tabBar = (FrameLayout) root.findViewById(R.id.tab_bar);
    this.tabContainer = tabContainer;
    this.tabs = tabs;
    this.divider = divider;
    this.touchArea = touchArea;
    this.pager = pager;
  }
}
