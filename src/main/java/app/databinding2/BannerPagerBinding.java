/*
 * Holds a circle page indicator and a pager as final fields of a data-binding base, set once by
 * the constructor so a concrete subclass can supply both views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class BannerPagerBinding extends ViewDataBinding {

    public final CircleIndicator indicator;
    public final RtlViewPager pager;

    public BannerPagerBinding(Object bindingComponent, View root, int localFieldCount, CircleIndicator indicator, RtlViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }
}
