/*
 * Abstract data-binding base for a screen with a back button and title, a TabLayout and an
 * RtlViewPager inside frame containers, plus two side labels. The constructor only stores the nine
 * views. It registers zero observable local fields, so change tracking and binding logic belong to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final FrameLayout contentContainer;
    public final ImageButton backButton;
    public final TextView titleView;
    public final FrameLayout tabContainer;
    public final FrameLayout pagerContainer;
    public final TabLayout tabLayout;
    public final TextView leftLabel;
    public final TextView rightLabel;
    public final RtlViewPager viewPager;

    public TabPagerBinding2(Object bindingComponent, View root, FrameLayout contentContainer, ImageButton backButton, TextView titleView, FrameLayout tabContainer, FrameLayout pagerContainer, TabLayout tabLayout, TextView leftLabel, TextView rightLabel, RtlViewPager viewPager) {
        // Zero here means this base class watches no observable fields.
        super(bindingComponent, root, 0);
        this.contentContainer = contentContainer;
        this.backButton = backButton;
        this.titleView = titleView;
        this.tabContainer = tabContainer;
        this.pagerContainer = pagerContainer;
        this.tabLayout = tabLayout;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.viewPager = viewPager;
    }
}
