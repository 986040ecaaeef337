/*
 * Binds a manager message bubble to a ShareLinkMessage. The constructor maps the layout's views
 * into the ManagerMessageBinding fields and schedules a full bind; setVariable stores the item,
 * sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the mask and writes the
 * share title into messageView and the subtitle into actionView when bit 0x1 or 0x2 is set. It
 * sets the RTL-aware receiver background only for bit 0x2.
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

import chat.message.ShareLinkMessage;

public final class ManagerMessageActionBinding extends ManagerMessageBinding {
  /**
   * Views found by id take slots 4 to 7; mapBindings fills slots 0 to 3 from the layout's binding
   * tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_icon, 4);
    sViewsWithIds.put(R.id.manager_msg_break, 5);
    sViewsWithIds.put(R.id.message_layout_action, 6);
    sViewsWithIds.put(R.id.manager_msg_action, 7);
  }

  public ManagerMessageActionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ManagerMessageActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, so slot 7 becomes nameView and slot 2
    // becomes actionView; a change to the slot numbers above must be mirrored here.
    super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[7], (View) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[6], (RoundedImageView) bindings[4]
        );
    this.actionView.setTag(null);
    this.bubbleLayout.setTag(null);
    this.messageView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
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
    // Only variable id 42 is accepted, with a ShareLinkMessage or null; other ids return false and
    // change nothing.
    if (42 == variableId) {
        this.item = (ShareLinkMessage) variable;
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
    // No observable fields are tracked, so every call returns false.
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
    java.lang.String itemSubtitle = null;
    java.lang.String itemShareTitle = null;
    ShareLinkMessage item = this.item;

    // Example: after setVariable alone the mask is 0x1; 0x1 & 0x3 is non-zero, so both texts are
    // read and set, while 0x1 & 0x2 is zero, so the background stays. A null item passes null for
    // both.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.subtitle
          itemSubtitle = item.subtitle;
          // read item.shareTitle
          itemShareTitle = item.shareTitle;
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= DeviceUtils.isRtlLayout() ? 0x8L : 0x4L;
        }
        ViewBindings.setBackground(this.bubbleLayout, ResourceDrawables.getDrawable(this.bubbleLayout.getContext(), DeviceUtils.isRtlLayout() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.actionView, itemSubtitle);
        TextBindingAdapter.setText(this.messageView, itemShareTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
