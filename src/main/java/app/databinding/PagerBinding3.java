/*
 * Abstract holder for a LinearLayout and an RtlViewPager handed in by a subclass; it looks nothing
 * up and tracks zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class PagerBinding3 extends ViewDataBinding {
    public final LinearLayout layout;
    public final RtlViewPager pager;

    public PagerBinding3(Object bindingComponent, View root, LinearLayout layout, RtlViewPager pager) {
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.pager = pager;
    }
}
