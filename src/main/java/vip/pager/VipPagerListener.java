/*
 * Turns the pager's virtual selected position into a real page index and passes it to the dialog's
 * viewPager binding through setCurrentPosition.
 */
package vip.pager;

import androidx.viewpager.widget.ViewPager;

import com.live.videochat.module.billing.vip.VipDialogFragment;

public class VipPagerListener extends ViewPager.SimpleOnPageChangeListener {

    public final VipDialogFragment fragment;

    public VipPagerListener(VipDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // For example, with three pages, position 5 becomes 5 % 3 = 2.
        fragment.binding.viewPager.setCurrentPosition(position % fragment.pagerAdapter.pageCount());
    }
}
