/*
 * Binds a sent video message item: a text value loads the circular avatar, the message's time
 * fills a label, and the bubble background follows the layout direction. Setters OR a bit into
 * mDirtyFlags and request a rebind: 0x1 for text, 0x2 for the video message and 0x4 for a full
 * refresh from invalidateAll. executeBindings takes and clears the bits and runs only the steps
 * whose mask matches.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindings;
import adapters.ViewBindings;

import binding.BindingTags;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.VideoMessage;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.FormatUtils;

public final class VideoMessageItemBinding extends VideoMessageBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.send_state, 4);
    sViewsWithIds.put(R.id.player, 5);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  public long mDirtyFlags = -1L;

  public VideoMessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, the send state and player at 4 and 5 from the id map, and the rest
    // from the layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private VideoMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[5], (SendStateView) bindings[4], (TextView) bindings[2], (RoundedImageView) bindings[3]);
    FrameLayout rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    this.linearLayout.setTag(null);
    this.timeLabel.setTag(null);
    this.avatarImage.setTag(null);
    // Lets this binding be found from its root view.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // A full refresh re-runs every step, so pending 0x1 and 0x2 bits need not be kept.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (25 == variableId) {
        setText((String) variable);
    }
    else if (42 == variableId) {
        // Sets the field and marks 0x2 inline, because this variable has no separate setter.
        this.videoMessage = (VideoMessage) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setText(@Nullable String Text) {
    this.text = Text;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock means a setter that runs during this bind adds fresh bits and
    // schedules another pass.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String text = this.text;
    String timeText = null;
    VideoMessage videoMessage = this.videoMessage;

    if ((dirtyFlags & 0x4L) != 0) {
        // records the layout direction in the flags
        dirtyFlags |= DeviceUtils.isRtlLayout() ? 0x10L : 0x8L;
    }
    // A null message formats time 0L. Example: after setVariable(42, message) the flags are 0x2,
    // so 0x2 & 0x6 recomputes the label while the 0x5 avatar and 0x4 background steps are skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        timeText = FormatUtils.formatTime(videoMessage != null ? videoMessage.time : 0L);
    }
    // The background is picked only on a full refresh, so a direction change needs invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
        int backgroundRes = DeviceUtils.isRtlLayout() ? R.drawable.bubble_send_rtl : R.drawable.bubble_send;
        Context context = this.linearLayout.getContext();
        ViewBindings.setBackground(this.linearLayout, ResourceDrawables.getDrawable(context, backgroundRes));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextBindings.setText(this.timeLabel, timeText);
    }
    // A new text or a full refresh reloads the avatar from the text value.
    if ((dirtyFlags & 0x5L) != 0) {
        ImageBindingAdapter.loadCircleImage(this.avatarImage, text);
    }
  }
}
