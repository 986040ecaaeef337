/*
 * Binds one click listener onto a chat entry view. setClickListener stores the listener, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets the full-refresh bit 0x2.
 * executeBindings then takes and clears the flags under the lock and applies the listener when
 * either bit is set. The constructor maps the two-view layout, clears the view tags, registers
 * itself on the root and forces a first full bind.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.activities.view.ChatEntryView;

public final class ChatEntryBinding3 extends ChatEntryBinding2 {

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 straight away.
   */
  public long dirtyFlags = -1;

  public ChatEntryBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ChatEntryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ChatEntryView) bindings[1], (ConstraintLayout) bindings[0]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.chatEntry.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    // Example: after setClickListener the flags are 0x1, and 0x1 & 3 is nonzero, so the listener
    // is set; a later invalidateAll gives 0x2, which also passes.
    if ((dirtyFlags & 3) != 0) {
      this.chatEntry.setOnClickListener(clickListener);
    }
  }
  @Override
  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 49 goes to setClickListener; a value that is not an OnClickListener throws
    // ClassCastException, and any other id returns false.
    if (49 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
