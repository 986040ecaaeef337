package app.evtaren.ui;

import androidx.viewpager.widget.ViewPager;

import app.databinding2.UploadPreviewBinding;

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
        pickPreviewActivity.index = pickPreviewActivity.reverse ? (pickPreviewActivity.fragments.size() - 1) - i : i;
        ((UploadPreviewBinding) this.activity.binding).tvIndex.setText((this.activity.index + 1) + "/" + this.activity.albumPaths.size());
    }
}
