/*
 * Keeps the album preview's page counter in step with the ViewPager, converting the pager position
 * into an album index that may run in reverse order.
 */
package app.evtaren.ui;

import androidx.viewpager.widget.ViewPager;

import com.live.videochat.module.mine.evtaren.PickPreviewActivity;

public class PickPreviewPageListener implements ViewPager.OnPageChangeListener {
    public final PickPreviewActivity activity;

    public PickPreviewPageListener(PickPreviewActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        // In reverse mode page position maps to size-1-position. With 5 fragments, page 1 is index
        // 3 and shows "4/5".
        this.activity.currentIndex = this.activity.reverseOrder ? (this.activity.pageFragments.size() - 1) - position : position;
        // The counter is 1-based and its total comes from albumUrls while the index comes from
        // pageFragments, so the two lists have to be the same length for the text to be right.
        this.activity.binding.subtitleText.setText((this.activity.currentIndex + 1) + "/" + this.activity.albumUrls.size());
    }
}
