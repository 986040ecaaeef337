package app.evtaren.ui;

import androidx.viewpager.widget.ViewPager;

import app.databinding.TitlePagerBaseBinding;

import com.live.videochat.module.mine.evtaren.PickPreviewActivity;

/**
 * Keeps the pick preview index and counter in step with the page shown.
 */
public class PickPreviewPageListener implements ViewPager.OnPageChangeListener {
    public final PickPreviewActivity activity;

    public PickPreviewPageListener(PickPreviewActivity pickPreviewActivity) {
        this.activity = pickPreviewActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        PickPreviewActivity pickPreviewActivity = this.activity;
        // In reverse mode page i maps to size-1-i. With 5 fragments, page 1 is index 3 and shows
        // "4/5".
        pickPreviewActivity.currentIndex = pickPreviewActivity.reverseOrder ? (pickPreviewActivity.pageFragments.size() - 1) - i : i;
        ((TitlePagerBaseBinding) this.activity.binding).subtitleText.setText((this.activity.currentIndex + 1) + "/" + this.activity.albumUrls.size());
    }
}
