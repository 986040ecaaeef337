/*
 * Abstract binding base that holds a banner screen's views: an indicator, an image, a list, a
 * pager, a view switcher and a nested binding kept as toolbar. Subclasses pass them in constructor
 * order, and the base stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.CircleIndicatorEx;
import com.live.videochat.ui.widgets.WrapContentViewPager;

public abstract class BannerPagerBinding
extends ViewDataBinding {
    public final CircleIndicatorEx indicator;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ViewDataBinding toolbar;
    public final WrapContentViewPager viewPager;
    public final ViewSwitcher viewSwitcher;

    public BannerPagerBinding(Object object, View objectView, ViewDataBinding linearContainerBinding3, CircleIndicatorEx circleIndicatorEx, ImageView imageView, RecyclerView recyclerView, WrapContentViewPager wrapContentViewPager, ViewSwitcher viewSwitcher) {
        // The third argument reserves one observable local field slot for this binding.
        super(object, objectView, 1);
        this.toolbar = linearContainerBinding3;
        this.indicator = circleIndicatorEx;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.viewPager = wrapContentViewPager;
        this.viewSwitcher = viewSwitcher;
    }
}
