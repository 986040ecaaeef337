/*
 * Abstract binding for a banner area holding a pager, circle indicator, image, progress bar,
 * recycler view and view switcher, plus a nested ConfirmLayoutBinding. The constructor only stores
 * the views and links the nested binding back to this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.CircleIndicatorEx;
import com.live.videochat.ui.widgets.WrapContentViewPager;

public abstract class BannerBinding2 extends ViewDataBinding {

    public final ConfirmLayoutBinding pagerHolder;

    public final CircleIndicatorEx indicator;

    public final ImageView bannerImage;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final WrapContentViewPager viewPager;

    public final ViewSwitcher viewSwitcher;

    public BannerBinding2(Object bindingComponent, View root, int localFieldCount, ConfirmLayoutBinding pagerHolder, CircleIndicatorEx indicator,
            ImageView bannerImage, ProgressBar progressBar, RecyclerView recyclerView,
            WrapContentViewPager viewPager, ViewSwitcher viewSwitcher) {

        super(bindingComponent, root, localFieldCount);
        this.pagerHolder = pagerHolder;
        // The nested binding may be null; when present, pointing its containing binding at this
        // one lets the parent binding drive its rebinds.
        if (pagerHolder != null) {
            pagerHolder.mContainingBinding = this;
        }
        this.indicator = indicator;
        this.bannerImage = bannerImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.viewSwitcher = viewSwitcher;
    }
}
