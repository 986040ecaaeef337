/*
 * Stores a TabLayout and an RtlViewPager, passed in by a concrete subclass, in final fields; the 0
 * given to the base class means no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {

   public final TabLayout tabs;
   public final RtlViewPager pager;


   public TabPagerBinding(Object component, View root, TabLayout tabs, RtlViewPager pager) {
      super(component, root, 0);
      this.tabs = tabs;
      this.pager = pager;
   }
}
