/*
 * Abstract holder for the home layout's bottom bar, countdown, view pager, lottery entry and
 * container, all forwarded from a subclass. The constructor also looks up two views by id in root,
 * lottery_entry_view and home_view_pager, independently of the views passed in.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.home.HomeViewPager;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.BottomBar;
import com.live.videochat.ui.widgets.CountDownView;

public abstract class HomeBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View lotteryEntryView;

   // views other parts' screens reach by id
   public HomeViewPager homeViewPager;

  public final BottomBar bottomBar;
  public final CountDownView countDown;
  public final HomeViewPager homePager;
  public final LotteryEntryView lotteryEntry;
  public final FrameLayout container;
  public HomeBaseBinding(Object bindingComponent, View root, int localFieldCount, BottomBar bottomBar, CountDownView countDown,
      HomeViewPager homePager, LotteryEntryView lotteryEntry, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
      // findViewById returns null when root has no view with that id, so both looked-up fields can
      // be null. They are not final, so other code can reassign them.
      this.lotteryEntryView = root.findViewById(R.id.lottery_entry_view);
    this.homeViewPager = (HomeViewPager) root.findViewById(R.id.home_view_pager);
    this.bottomBar = bottomBar;
    this.countDown = countDown;
    this.homePager = homePager;
    this.lotteryEntry = lotteryEntry;
    this.container = container;
  }
}
