/*
 * Binds a twenty-four-slot video card layout to VideoCardBaseBinding. mapBindings places the root
 * FrameLayout at slot 0 and each id listed in sViewsWithIds at its slot, and the constructor casts
 * each slot to the type the base constructor expects. The layout declares no variables, so the
 * dirty flag is a single bit that invalidateAll sets and executeBindings clears, and setVariable
 * and onFieldChange do no work.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingTags;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.RoundFrameLayout;
import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;

public class VideoCardBinding extends VideoCardBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public final FrameLayout rootLayout;

  public VideoCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // 24 is one more than the highest slot, 23 (view_skip), so every mapped index fits in the
    // array.
    this(component, root, mapBindings(component, root, 24, null, sViewsWithIds));
  }

  private VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: coverView takes slot 5, which sViewsWithIds assigns to R.id.cover, and videoView
    // takes slot 4 (video_view). Each slot number here must match the table below; a mismatch
    // either throws ClassCastException or gives a field the wrong view of the same type.
    super(bindingComponent, root, 0, (View) bindings[5], (RoundFrameLayout) bindings[3], (FrameLayout) bindings[10], (RoundedImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[15], (ImageView) bindings[2], (LinearLayout) bindings[18], (LinearLayout) bindings[14], (FrameLayout) bindings[21], (ProgressBar) bindings[6], (LinearLayout) bindings[11], (ProgressBar) bindings[22], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[12], (ExoVideoView) bindings[4], (ShimmerButtonLayout) bindings[20], (TextView) bindings[19], (TextView) bindings[23]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to place this view at slot 0.
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // -1L from the field initializer is replaced here, so pending state is exactly this one
        // bit until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id and ignores the value, since the layout has nothing to
    // store it in.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.iv_cover, 2);
    sViewsWithIds.put(R.id.fl_image, 3);
    sViewsWithIds.put(R.id.video_view, 4);
    sViewsWithIds.put(R.id.cover, 5);
    sViewsWithIds.put(R.id.loading, 6);
    sViewsWithIds.put(R.id.iv_card, 7);
    sViewsWithIds.put(R.id.iv_avatar, 8);
    sViewsWithIds.put(R.id.tv_like, 9);
    sViewsWithIds.put(R.id.fl_info, 10);
    sViewsWithIds.put(R.id.ly_name, 11);
    sViewsWithIds.put(R.id.user_name, 12);
    sViewsWithIds.put(R.id.user_age, 13);
    sViewsWithIds.put(R.id.ll_country, 14);
    sViewsWithIds.put(R.id.iv_country, 15);
    sViewsWithIds.put(R.id.tv_country, 16);
    sViewsWithIds.put(R.id.tv_city, 17);
    sViewsWithIds.put(R.id.ll_button, 18);
    sViewsWithIds.put(R.id.view_next, 19);
    sViewsWithIds.put(R.id.view_accept, 20);
    sViewsWithIds.put(R.id.ll_progress, 21);
    sViewsWithIds.put(R.id.progress, 22);
    sViewsWithIds.put(R.id.view_skip, 23);
  }
}
