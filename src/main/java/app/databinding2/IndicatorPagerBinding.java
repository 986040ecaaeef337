/*
 * Base binding for a pager with a circle indicator and an included layout binding, storing each
 * one as a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
    public final CircleIndicator indicator;
    public final BaseLoadingBinding emojiUnlock;
    public final RtlViewPager pager;

    public IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleIndicator indicator, BaseLoadingBinding emojiUnlock, RtlViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.emojiUnlock = emojiUnlock;
        // Mark this binding as the container of the included one.
        if (emojiUnlock != null) {
            // With this link, rebind requests from the included binding go to this binding, so
            // both run in one pass.
            emojiUnlock.mContainingBinding = this;
        }
        this.pager = pager;
    }

}
