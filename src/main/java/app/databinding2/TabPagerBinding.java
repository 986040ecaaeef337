/*
 * Abstract binding base for a tab layout over a ViewPager. It keeps final references to both views
 * after passing root and the field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final com.live.videochat.ui.widgets.CustomTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount
        , com.live.videochat.ui.widgets.CustomTabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
