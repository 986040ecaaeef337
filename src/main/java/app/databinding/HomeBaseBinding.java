/*
 * Abstract holder for five views: a bottom bar, a countdown view, a view pager, a lottery entry
 * view and a frame container, each set once in the constructor. It passes zero local fields to
 * ViewDataBinding, so it observes nothing, and any rebinding logic belongs to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.home.HomeViewPager;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.BottomBar;
import com.live.videochat.ui.widgets.CountDownView;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final BottomBar bottomBar;
    public final CountDownView countDownView;
    public final HomeViewPager homeViewPager;
    public final LotteryEntryView lotteryEntryView;
    public final FrameLayout frameContainer;

    public HomeBaseBinding(Object bindingComponent, View root, BottomBar bottomBar,
                              CountDownView countDownView, HomeViewPager homeViewPager, LotteryEntryView lotteryEntryView,
                              FrameLayout frameContainer) {
        super(bindingComponent, root, 0);
        this.bottomBar = bottomBar;
        this.countDownView = countDownView;
        this.homeViewPager = homeViewPager;
        this.lotteryEntryView = lotteryEntryView;
        this.frameContainer = frameContainer;
    }

}
