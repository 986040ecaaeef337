/*
 * Binds a sent chat bubble: a text value drives a circular avatar image load, and the bubble
 * background follows the layout direction. Setters record change bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. Bit 0x1 marks a new text and 0x4 a full refresh requested by invalidateAll.
 */
package app.databinding;

import resources.ResourceDrawables;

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

import chat.message.PositionMessage;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

public final class ChatVideoItemBinding extends TextImageLinearBinding {
  /**
   * Assigns the send text and video views to slots 3 and 4 for mapBindings; the other slots come
   * from the root and the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.send_text, 3);
    sViewsWithIds.put(R.id.video, 4);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  public long mDirtyFlags = -1L;

  public ChatVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ChatVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[3], (RoundedImageView) bindings[2], (LinearLayout) bindings[1]);
    FrameLayout dialogRoot = (FrameLayout) bindings[0];
    dialogRoot.setTag(null);
    // only checks the view type, the image view is not kept
    ImageView playView = (ImageView) bindings[4];
    this.roundedImageView.setTag(null);
    this.linearLayout.setTag(null);
    // Lets this binding be found from its root view.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // A full refresh redoes every step, so a pending 0x1 bit need not be kept.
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
    // Only ids 25 and 42 are accepted; setText also announces its change under 25, and any other
    // id returns false.
    if (25 == variableId) {
        setText((String) variable);
    }
    else if (42 == variableId) {
        // accepted but not bound to any view
        PositionMessage position = (PositionMessage) variable;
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
    // Copy and clear under the lock, so a setter running during this bind adds fresh bits and
    // schedules another pass instead of being lost.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String text = this.text;

    if ((dirtyFlags & 0x4L) != 0) {
        // records the layout direction in the flags
        dirtyFlags |= DeviceUtils.isRtlLayout() ? 0x10L : 0x8L;
    }
    // Example: after setText("a") on a bound item the flags are 0x1; 0x1 & 0x5 is nonzero, so the
    // avatar reloads while the 0x4 background step is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
        ImageBindingAdapter.loadCircleImage(this.roundedImageView, text);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        int backgroundRes = DeviceUtils.isRtlLayout() ? R.drawable.bubble_send_rtl : R.drawable.bubble_send;
        Context context = this.linearLayout.getContext();
        ViewBindings.setBackground(this.linearLayout, ResourceDrawables.getDrawable(context, backgroundRes));
    }
  }
}
