package app.evtaren.callback;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.videochat.module.mine.evtaren.PickPreviewActivity;

import app.databinding.TitlePagerBaseBinding;

// 选取预览页签切换监听（更新索引与页码文字）
public final class PickPreviewPageListener implements ViewPager.OnPageChangeListener {
  public final PickPreviewActivity activity;

  @Override
  public final void onPageScrolled(int i, float f, int i2) {
  }

  @Override
  public final void onPageSelected(int i) {
    // Uses the same reversed mapping as the upload preview: page i becomes size-1-i. Unlike the
    // upload preview, the title is not refreshed here.
    this.activity.currentIndex = this.activity.reverseOrder ? (this.activity.pageFragments.size() - 1) - i : i;
    TextView textView = this.activity.binding.subtitleText;
    textView.setText((this.activity.currentIndex + 1) + "/" + this.activity.albumUrls.size());
  }

  @Override
  public final void onPageScrollStateChanged(int i) {
  }

  public PickPreviewPageListener(PickPreviewActivity pickPreviewActivity) {
    this.activity = pickPreviewActivity;
  }
}
