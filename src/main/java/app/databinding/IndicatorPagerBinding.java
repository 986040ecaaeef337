/*
 * Abstract binding holding a circle indicator and an RTL view pager as final fields, assigned in
 * argument order, with 0 passed as the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {

    public final CircleIndicator indicator;
    public final RtlViewPager pager;

    public IndicatorPagerBinding(Object databindingcomponent, View view, CircleIndicator circleindicator, RtlViewPager rtlviewpager) {
        super(databindingcomponent, view, 0);
        indicator = circleindicator;
        pager = rtlviewpager;
    }

   
}
