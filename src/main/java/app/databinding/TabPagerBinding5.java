/*
 * Holds two text views and an RtlViewPager for a tab-and-pager layout, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabPagerBinding5 extends ViewDataBinding {
    public final TextView firstText;
    public final RtlViewPager pager;
    public final TextView secondText;

    /**
     * Argument order is first text, second text, then pager, which differs from the field order
     * above.
     */
    public TabPagerBinding5(Object _bindingComponent, View _root, TextView firstText2, TextView secondText2, RtlViewPager pager2) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText2;
        this.secondText = secondText2;
        this.pager = pager2;
    }
}
