/*
 * Binds a chat bubble that shows or hides its message container depending on the playing flag. The
 * constructor maps five views, clears their lookup tags, and requests a full rebind. setPlaying
 * stores the flag, sets bit 1 and requests another rebind. executeBindings takes the bits and
 * clears them under the lock, then applies the visibility only when bit 1 or bit 2 is set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Hides the message container while playing. Dirty bits: 1 is playing, and 2 is set by invalidateAll() for a
 * full rebind.
 */
public final class ReceiverItemBinding extends ChatBubbleBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slots 2 to 4 are found by id. Slot 1 is the container and slot 0 is the root FrameLayout.
    // pic_frame in slot 3 is mapped but is not passed to the base class.
    sViewsWithIds.put(R.id.user_icon, 2);
    sViewsWithIds.put(R.id.pic_frame, 3);
    sViewsWithIds.put(R.id.receiver_picture, 4);
  }

  public ReceiverItemBinding(DataBindingComponent container, View root) {
    this(container, root, ViewDataBinding.mapBindings(container, root, 5, null, sViewsWithIds));
  }

  private ReceiverItemBinding(DataBindingComponent container, View root, Object[] dataBinding) {
    super(container, root,
        (LinearLayout) dataBinding[1],
        (MultiLayerImageView) dataBinding[4],
        (RoundedImageView) dataBinding[2]);
    this.container.setTag(null);
    final FrameLayout castTag0 = (FrameLayout) dataBinding[0];
    castTag0.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlag;
    synchronized (this) {
      dirtyFlag = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final boolean playing = this.playing;
    final int containerAndroidVisibilityGone;
    // Bit 1 (playing changed) or bit 2 (full rebind) triggers the visibility update.
    final long pressAndHoldVideoRecordingOrPressTakeAPictureLong = (dirtyFlag & 3L);
    if (pressAndHoldVideoRecordingOrPressTakeAPictureLong != 0L) {
      if (pressAndHoldVideoRecordingOrPressTakeAPictureLong != 0L) {
        dirtyFlag |= playing ? 8L : 4L;
      }
      // For example, playing true gives View.GONE and takes the container out of layout; playing
      // false gives View.VISIBLE.
      containerAndroidVisibilityGone = playing ? View.GONE : View.VISIBLE;
    } else {
      // 0 is not applied, because the setVisibility call below checks the same bits.
      containerAndroidVisibilityGone = 0;
    }
    if ((dirtyFlag & 3L) != 0) {
      this.container.setVisibility(containerAndroidVisibilityGone);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variableValue) {
    boolean variableSet = true;
    // Id 29 is playing, the same id passed to notifyPropertyChanged. Any other id returns false.
    if (29 == variableId) {
      // The unboxing cast throws if the value is null or is not a Boolean.
      setPlaying((boolean) variableValue);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setPlaying(final boolean playing) {
    this.playing = playing;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }
}
