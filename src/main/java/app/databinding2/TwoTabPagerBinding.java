/*
 * Abstract binding base for a layout with two text tabs above an RtlViewPager. It stores final
 * references to the three views it is given after passing root and the field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTabPagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tabFirst;
    @NonNull
    public final android.widget.TextView tabSecond;
    @NonNull
    public final com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager pager;

    public TwoTabPagerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tabFirst
        , android.widget.TextView tabSecond
        , com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.pager = pager;
    }
}
