/*
 * Binds a received chat bubble to an ActionMessage. setVariable stores the item, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the mask
 * and writes the item's message text and sender name into their views when either bit is set. It
 * applies the RTL-aware receiver bubble background only when bit 0x2 is set.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

import chat.message.ActionMessage;

public final class ReceiverBubbleBinding extends ChatBubbleBinding {
  /**
   * The user icon and action layout are found by id in slots 4 and 5; mapBindings fills slots 0 to
   * 3 from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_icon, 4);
    sViewsWithIds.put(R.id.message_layout_action, 5);
  }

  public ReceiverBubbleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ReceiverBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (RoundedImageView) bindings[4]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.bubbleLayout.setTag(null);
    this.messageView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.nameView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // The first bind runs with bit 0x2, so the background, message and name are all applied.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 42 is accepted, with an ActionMessage or null; other ids return false.
    if (42 == variableId) {
        this.item = (ActionMessage) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String itemMessage = null;
    ActionMessage item = this.item;
    java.lang.String itemName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // Both reads are skipped for a null item, and a missing message object also leaves the
        // text null rather than failing.
        if (item != null) {
          // read item.message
          itemMessage = item.message != null ? item.message.getText() : null;
          // read item.name
          itemName = item.name;
        }
    }
    // Example: setVariable alone leaves the mask at 0x1, so 0x1 & 0x2 is zero and the background
    // is kept, while 0x1 & 0x3 is non-zero and both texts are rewritten.
    if ((dirtyFlags & 0x2L) != 0) {
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= DeviceUtils.isRtlLayout() ? 0x8L : 0x4L;
        }
        ViewBindings.setBackground(this.bubbleLayout, ResourceDrawables.getDrawable(this.bubbleLayout.getContext(), DeviceUtils.isRtlLayout() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.messageView, itemMessage);
        TextBindingAdapter.setText(this.nameView, itemName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
