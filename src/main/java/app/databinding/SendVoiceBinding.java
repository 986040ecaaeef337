package app.databinding;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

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
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.TimeUtils;

import chat.message.TimedMessage;
import resources.ResourceDrawables;

/**
 * Binds a sent voice bubble (chat_item_send_voice) for the chat list's SenderVoiceAdapter: the
 * bubble background follows layout direction, the recording's length is shown as text and the
 * sender's avatar (text, an image URL) is loaded round.
 */
public final class SendVoiceBinding extends MessageItemBindingBase {
  public long dirtyFlags = -1;

  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    // Slots 1 to 3 are the tagged bubble, length text and avatar; 0 is the root.
    viewIndexes.put(R.id.send_state, 4);
    viewIndexes.put(R.id.player, 5);
  }

  public SendVoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
  }

  private SendVoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[5], (SendStateView) bindings[4],
        (TextView) bindings[2], (RoundedImageView) bindings[3]);
    this.bubble.setTag(null);
    this.time.setTag(null);
    this.userIcon.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setText(@Nullable String text) {
    this.text = text;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full rebind; 0x1 the avatar URL, 0x2 the message.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;
    TimedMessage item = this.item;
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindings.setBackground(this.bubble, ResourceDrawables.getDrawable(this.bubble.getContext(),
          DeviceUtils.isRtlLayout() ? R.drawable.bubble_send_rtl : R.drawable.bubble_send));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null message shows no length.
      TextBindingAdapter.setText(this.time, TimeUtils.formatDuration(item != null ? item.timestamp : 0L));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ImageBindingAdapter.loadCircleImage(this.userIcon, text);
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 42 carries the TimedMessage, 26 the avatar URL; any other id returns false.
    if (42 == variableId) {
      this.item = (TimedMessage) variable;
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(42);
      requestRebind();
      return true;
    } else if (26 == variableId) {
      setText((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
