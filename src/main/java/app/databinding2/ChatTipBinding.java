/*
 * Concrete chat-tip binding whose constructor maps the inflated views into an array, passes them
 * to the base class, tags the root with this binding and marks everything dirty. setClickListener
 * records the listener, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and, if any relevant bit was set, installs the listener on the
 * entry view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;
import com.live.videochat.module.activities.view.ChatEntryView;

public class ChatTipBinding extends ChatEntryBinding3 {
  /**
   * Maps layout view ids to their slot in the bindings array: chat_tip_root fills slot 2 (the
   * frame) and chat_tip fills slot 3 (the label).
   */
  public static  final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Pending rebind flags; 0x1 click listener, 0x2 all.
  public long mDirtyFlags = -1L;

  static {
      sViewsWithIds.put(R.id.chat_tip_root, 2);
      sViewsWithIds.put(R.id.chat_tip, 3);
  }

    public ChatTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: slot 0 is the root and slot 1 the entry view, neither listed in
        // the id map, while slots 2 and 3 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
  private ChatTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ChatEntryView) bindings[1]
        , (TextView) bindings[3]
        , (FrameLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // Only entryView and root have their plain tags cleared; the label and frame, which are found
    // through the id map, are left as they are.
    this.entryView.setTag(null);
    this.root.setTag(null);
    root.setTag(BindingTagKeys.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // Only variable id 50 is accepted. Any other id returns false, so the caller can tell the
    // value was not applied.
    if (50 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(50);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0x0L;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // The mask 0x3 covers both the listener bit and the full-invalidate bit. After invalidateAll,
    // the current listener is pushed even when it is null, which clears any earlier one on the
    // entry view.
    if ((dirtyFlags & 0x3L) != 0) {
        this.entryView.setOnClickListener(clickListener);
    }
  }

}
