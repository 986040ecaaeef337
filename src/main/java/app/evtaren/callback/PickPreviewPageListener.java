package app.evtaren.callback;


import androidx.viewpager.widget.ViewPager;

import com.live.videochat.module.mine.evtaren.PickPreviewActivity;

import app.databinding.TitlePagerBaseBinding;

// 选取预览页签切换监听（更新索引与页码文字）
public final class PickPreviewPageListener implements ViewPager.OnPageChangeListener {
  public final PickPreviewActivity activity;

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    // Uses the same reversed mapping as the upload preview: page position becomes
    // size-1-position. Unlike the upload preview, the title is not refreshed here.
    this.activity.currentIndex = this.activity.reverseOrder ? (this.activity.pageFragments.size() - 1) - position : position;
    this.activity.binding.subtitleText.setText((this.activity.currentIndex + 1) + "/" + this.activity.albumUrls.size());
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  public PickPreviewPageListener(PickPreviewActivity activity) {
    this.activity = activity;
  }
}
