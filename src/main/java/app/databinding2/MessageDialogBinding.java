/*
 * Binds the same five-slot message dialog mapping as the ImageTextBaseBinding variant, but hands
 * the views to StatusBaseBinding. The constructor pulls slots 4, 2, 1 and 3 from mapBindings and
 * passes them in that order, while the root FrameLayout at slot 0 stays in this class. The layout
 * has no variables, so dirty handling holds one bit: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingTags;

import com.live.videochat.india.R;

public class MessageDialogBinding extends StatusBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public final FrameLayout rootLayout;

  public MessageDialogBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of these casts must match StatusBaseBinding's constructor parameters. A slot
    // holding the wrong view type throws ClassCastException here.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_title, 1);
    // Each id maps to the slot index that the constructor reads.
    sViewsWithIds.put(R.id.message_body, 2);
    sViewsWithIds.put(R.id.tv_action, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
  }
}
