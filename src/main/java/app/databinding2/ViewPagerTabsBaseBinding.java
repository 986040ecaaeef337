/*
 * Holds a TabLayout and an RtlViewPager as public final fields, set once by a subclass
 * constructor. Nothing here links the two views to each other.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class ViewPagerTabsBaseBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final RtlViewPager viewPager;

    public ViewPagerTabsBaseBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, RtlViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
