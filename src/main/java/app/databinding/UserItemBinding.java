/*
 * Binds a user row: a FrameLayout root with an icon, a VIP mark, a name, an online indicator with
 * its text, and a coin count. The constructor maps nine views by id, gives seven to the superclass
 * and type-checks the name row. It then clears the root tag, registers itself and marks itself
 * dirty. With no variables, executeBindings only clears the flag and setVariable reports every id
 * as set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class UserItemBinding extends AvatarItemBinding2 {

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Slots 1 to 8 follow the ids in this order and slot 0 is the root, so the mapped array has
    // nine entries.
    viewIds.put(R.id.iv_icon, 1);
    viewIds.put(R.id.ll_name, 2);
    viewIds.put(R.id.iv_vip, 3);
    viewIds.put(R.id.tv_name, 4);
    viewIds.put(R.id.ll_anchor_online, 5);
    viewIds.put(R.id.iv_anchor_online, 6);
    viewIds.put(R.id.tv_anchor_online, 7);
    viewIds.put(R.id.tv_coins, 8);
  }

  public long dirtyFlags = -1;

  public UserItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
  }

  private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order: online icon (6), avatar (1), VIP icon (3), online row (5), online text
    // (7), coins (8), name (4).
    super(bindingComponent, root, (ImageView) bindings[6], (RoundedImageView) bindings[1],
        (ImageView) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[7],
        (TextView) bindings[8], (TextView) bindings[4]);
    // the name row is not kept, but its view type is still checked
    LinearLayout nameLayout = (LinearLayout) bindings[2];
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag used, and it keeps hasPendingBindings true until the next
      // executeBindings.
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
    boolean variableSet = true;
    return variableSet;
  }
}
