/*
 * Binds a layout with a LinearLayout root, a toolbar and an ll_group LinearLayout, with no
 * variables or observed fields. The public constructor has mapBindings fill a three-slot array.
 * The private one passes slot 2 as the base's rootLayout and slot 1 as toolbar, keeps slot 0 as
 * rootLayout4, tags root with this binding and calls invalidateAll.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.Toolbar;


public class ToolbarGroupBinding extends ToolbarBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewIds = new SparseIntArray();
  public final LinearLayout rootLayout4;
  // -1 marks every binding as pending
  public long dirtyFlags = -1L;
  public ToolbarGroupBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }
  private ToolbarGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0 and 2 are both LinearLayouts, so passing the wrong one would still cast. Note that
    // the base's rootLayout is ll_group, not the layout root.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (Toolbar) bindings[1]);
    this.rootLayout4 = ((LinearLayout)bindings[0]);
    this.rootLayout4.setTag(null);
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
    // Accepts any variable id and stores nothing.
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
    viewIds.put(R.id.toolbar, 1 );
    viewIds.put(R.id.ll_group, 2 );
  }
}
