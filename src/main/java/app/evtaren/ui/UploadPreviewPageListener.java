/*
 * Tracks the upload preview's ViewPager so the activity's index, page counter and selection state
 * follow the visible page, in either direction.
 */
package app.evtaren.ui;

import androidx.viewpager.widget.ViewPager;

import com.live.videochat.module.mine.evtaren.UploadPreviewActivity;

public class UploadPreviewPageListener implements ViewPager.OnPageChangeListener {
    public final UploadPreviewActivity activity;

    public UploadPreviewPageListener(UploadPreviewActivity uploadPreviewActivity) {
        this.activity = uploadPreviewActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        UploadPreviewActivity uploadPreviewActivity = this.activity;
        // In reverse mode with 3 fragments, position 0 gives index 2, which the subtitle shows as
        // "3/" plus the number of paths.
        uploadPreviewActivity.index = uploadPreviewActivity.reverse ? (uploadPreviewActivity.fragments.size() - 1) - position : position;
        this.activity.binding.subtitleText.setText((this.activity.index + 1) + "/" + this.activity.paths.size());
        // This runs after index and the subtitle are updated, so anything it reads from the
        // activity already reflects the new page.
        UploadPreviewActivity.refreshSelection(this.activity);
    }
}
