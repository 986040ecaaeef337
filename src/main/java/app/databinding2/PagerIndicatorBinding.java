/*
 * Base binding holding a CircleIndicator and an RtlViewPager from one layout; a subclass
 * constructor supplies both, and they never change.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
    public final CircleIndicator indicator;
    public final RtlViewPager viewPager;
    public PagerIndicatorBinding(Object component, View view, int localFieldCount
            , CircleIndicator indicator
            , RtlViewPager viewPager
    ) {
        super(component, view, localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
