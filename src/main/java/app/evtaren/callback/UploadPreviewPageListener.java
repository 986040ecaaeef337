/*
 * Keeps UploadPreviewActivity's index in step with the visible ViewPager page. It updates the
 * 1-based subtitle, such as 3/5, and then calls refreshSelection.
 */
package app.evtaren.callback;

import androidx.viewpager.widget.ViewPager;

import com.live.videochat.module.mine.evtaren.UploadPreviewActivity;

// 上传预览页签切换监听（更新索引、页码文字与标题）
public final class UploadPreviewPageListener implements ViewPager.OnPageChangeListener {
  public final UploadPreviewActivity activity;

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    // In reverse order, page position maps to index size-1-position. With 5 pages, page 0 is index 4.
    this.activity.index = this.activity.reverse ? (this.activity.fragments.size() - 1) - position : position;
    this.activity.binding.subtitleText.setText((this.activity.index + 1) + "/" + this.activity.paths.size());
    // This runs after index is set, so refreshSelection works on the page that is now shown.
    UploadPreviewActivity.refreshSelection(this.activity);
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  public UploadPreviewPageListener(UploadPreviewActivity uploadPreviewActivity) {
    this.activity = uploadPreviewActivity;
  }
}
