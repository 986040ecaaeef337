/*
 * Binds a chat bubble to a TimedMessage. The message's timestamp is formatted into a text view, a
 * read message hides one view, and the bubble's background drawable depends on layout direction.
 * setVariable stores the message and sets dirty bit 0x1, while invalidateAll sets bit 0x2, which
 * covers both the message views and the background. executeBindings takes and clears the flags
 * under the object lock, then writes only the views whose bits are set. A null message is bound as
 * unread with timestamp 0.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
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

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.TimeUtils;
import chat.message.TimedMessage;

public final class ChatBubbleBinding2 extends AbstractChatItemBinding {
  /**
   * 0x1 means the message changed and 0x2 means full invalidation. Bits 0x4 to 0x20 are only ever
   * set on the local copy inside executeBindings. Starting at -1 keeps the binding pending until
   * invalidateAll narrows the value.
   */
  public long dirtyFlags = -1;

  public ChatBubbleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: slot 0 is the root FrameLayout, slots 4 and 5 come from viewIndexes, and slots 1
    // to 3 are the other mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
  }

  private ChatBubbleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base's parameter order, not slot order: slot 5 is passed second and slot 3
    // third.
    super(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[5], (View) bindings[3], (TextView) bindings[2], (RoundedImageView) bindings[4]);
    this.container.setTag(null);
    this.background.setTag(null);
    this.nameText.setTag(null);

    ((FrameLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    // The 0x2 set here makes the first pass apply the background and bind timestamp 0 with the
    // view visible, even if no message is ever set.
    invalidateAll();
  }

  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    viewIndexes.put(R.id.user_icon, 4);
    viewIndexes.put(R.id.player, 5);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only 0x2 is set, but executeBindings tests the message views against 0x3, so a full
      // invalidation refreshes them along with the background.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step, so a setVariable arriving mid-pass sets 0x1
    // again and triggers another rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String timeText = null;
    // Reading the field once means the whole pass uses a single message, even if setVariable
    // replaces it meanwhile.
    TimedMessage userInfo = this.userInfo;
    // 0x4/0x8 and 0x10/0x20 record which branch was bound
    long layoutDirtyFlags = dirtyFlags & 0x2L;
    // Layout direction is checked here only on a full invalidation.
    if (layoutDirtyFlags != 0) {
      dirtyFlags |= DeviceUtils.isRtlLayout() ? 0x8L : 0x4L;
    }
    // 0 is View.VISIBLE, so the view stays shown unless the message is marked read.
    int backgroundVisibility = 0;
    long itemDirtyFlags = dirtyFlags & 0x3L;
    if (itemDirtyFlags != 0) {
      boolean isRead;
      long timestamp;
      // For a null message, 0 is passed to TimeUtils.formatDuration and the message is treated as
      // unread.
      if (userInfo != null) {
        isRead = userInfo.read2;
        timestamp = userInfo.timestamp;
      } else {
        timestamp = 0L;
        isRead = false;
      }
      dirtyFlags |= isRead ? 0x20L : 0x10L;
      if (isRead) {
        backgroundVisibility = View.GONE;
      }
      timeText = TimeUtils.formatDuration(timestamp);
    }
        // Setting a new message (0x1 alone) does not reload the drawable, so a direction change
        // shows only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
          Context context;
          int drawableId;
          if (DeviceUtils.isRtlLayout()) {
            context = container.getContext();
            drawableId = R.drawable.bubble_receiver_rtl;
          }
          else {
            context = container.getContext();
            drawableId = R.drawable.bubble_receiver;
          }
          ViewBindings.setBackground(this.container, ResourceDrawables.getDrawable(context, drawableId));
        }
        // Either bit refreshes these views. For example, a read message with timestamp t hides the
        // view and shows formatDuration(t).
        if ((dirtyFlags & 0x3L) != 0) {
          this.background.setVisibility(backgroundVisibility);
          TextBindingAdapter.setText(this.nameText, timeText);
        }
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 42 is accepted; any other id returns false and changes nothing.
    if (42 == variableId) {
      this.userInfo = (TimedMessage) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      // This only notifies and schedules the rebind; the views are written later in
      // executeBindings.
      notifyPropertyChanged(42);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
