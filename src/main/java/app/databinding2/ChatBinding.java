/*
 * Binds a layout with a FrameLayout root and one mapped FrameLayout, with no variables or observed
 * fields. The public constructor maps the view tree into a two-slot array, and the private one
 * unpacks it, tags the root with this binding and calls invalidateAll. After that, dirtyFlags is 1
 * until executeBindings sets it to 0, and that flag is all hasPendingBindings reports.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;


public class ChatBinding extends SingleFrameBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewIds = new SparseIntArray();
  public final FrameLayout rootLayout3;
  // -1 marks every binding as pending
  public long dirtyFlags = -1L;
  public ChatBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }
  private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, chat_content in viewIds, becomes the base class's rootLayout, while slot 0 is kept
    // separately as rootLayout3.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
    this.rootLayout3 = ((FrameLayout)bindings[0]);
    this.rootLayout3.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled yet stores nothing.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  static {
    viewIds.put(R.id.chat_content, 1 );
  }
}
