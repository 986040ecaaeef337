/*
 * Looks up a contact button's three views by id and passes them, after a leading 0, to the
 * CacheManager constructor, then registers itself on the root view. Dirty tracking is a single
 * flag that invalidateAll sets and executeBindings clears without touching any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class ContactButtonBinding extends CacheManager {
  public static final SparseIntArray sViewsWithIds;

  static {
    // shadow, fl_btn and tv_contact take slots 1 to 3; slot 0 is read as the root FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shadow, 1);
    sViewsWithIds.put(R.id.fl_btn, 2);
    sViewsWithIds.put(R.id.tv_contact, 3);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public ContactButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ContactButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order: slot 2 (fl_btn), then slot 1 (shadow,
    // typed only as View), then slot 3 (tv_contact).
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (View) bindings[1], (TextView) bindings[3]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
