/*
 * Abstract binding base for a tab-and-pager screen. It keeps the LinearLayout container,
 * TabLayout, two divider views and an RtlViewPager given to its constructor. In addition, the
 * constructor looks up a HomeTabLayout by id directly from the root view.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;
import com.live.videochat.module.discovery.tab.HomeTabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {
   // views other parts' screens reach by id
   public HomeTabLayout contentLayout;


  public TabPagerBinding3(Object tag, View root, LinearLayout container, TabLayout tabLayout,
      View firstDivider, View secondDivider, RtlViewPager viewPager) {
    super(tag,root,0);
    // A view with that id that is not a HomeTabLayout would throw ClassCastException here.
    this.contentLayout = (HomeTabLayout) root.findViewById(R.id.content_layout);
    this.container = container;
    this.tabLayout = tabLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.viewPager = viewPager;
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final RtlViewPager viewPager;

}
