/*
 * Binds a settings row: a LinearLayout root with top and bottom dividers, left and right texts, a
 * right icon and a hint. The constructor maps seven views, passes the six found by id plus the
 * root to the superclass, then sets and clears the root. It registers itself and marks itself
 * dirty. There is no variable to bind, so executeBindings only clears the flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class SettingItemBinding extends ListItemBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.topDivider, 1);
    viewIds.put(R.id.tv_left, 2);
    viewIds.put(R.id.tv_right, 3);
    viewIds.put(R.id.iv_right, 4);
    viewIds.put(R.id.tv_hint, 5);
    viewIds.put(R.id.bottomDivider, 6);
  }

  public long dirtyFlags = -1;

  public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order: bottom divider (6), right icon (4), root (0), top divider (1), hint (5),
    // left text (2), right text (3); a view of the wrong type fails its cast here.
    super(bindingComponent, root, (View) bindings[6], (ImageView) bindings[4],
        (LinearLayout) bindings[0], (View) bindings[1], (TextView) bindings[5],
        (TextView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
    synchronized(this) {
      dirtyFlags = 0;
    }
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
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }
}
