/*
 * Abstract holder for a pager and its circle page indicator. It passes 0 local fields, so
 * ViewDataBinding observes nothing for it, and subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final RtlViewPager pager;

    public PagerBinding(Object _bindingComponent,
                        View _root,
                        CircleIndicator indicator,
                        RtlViewPager pager) {
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.pager = pager;
    }
}
