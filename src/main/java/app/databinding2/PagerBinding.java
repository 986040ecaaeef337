/*
 * Base type for a pager layout binding that exposes the header title, the header container and the
 * RtlViewPager as final fields, set once at construction and not bound to any variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class PagerBinding extends ViewDataBinding {

    public final TextView headerTitle;

    public final FrameLayout header;

    public final RtlViewPager viewpager;

    public PagerBinding(Object bindingComponent, View root, int localFieldCount,
                        TextView headerTitle, FrameLayout header, RtlViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.headerTitle = headerTitle;
        this.header = header;
        this.viewpager = viewpager;
    }

}
