/*
 * Base binding that holds a banner pager layout's view pager, its circle indicator and an included
 * loading binding, all fixed at construction for subclasses to fill.
 */
package app.databinding;

import app.databinding2.LoadingBinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class BannerPagerBindingBase extends ViewDataBinding {
    public final LoadingBinding3 bannerContent;
    public final CircleIndicator indicator;
    public final RtlViewPager viewPager;

    public BannerPagerBindingBase(Object bindingComponent, View view, CircleIndicator indicator, LoadingBinding3 bannerContent, RtlViewPager viewPager) {
        // Declares one observed local field to ViewDataBinding.
        super(bindingComponent, view, 1);
        this.indicator = indicator;
        this.bannerContent = bannerContent;
        this.viewPager = viewPager;
    }
}
