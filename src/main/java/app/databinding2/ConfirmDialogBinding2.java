/*
 * Binds a five-slot dialog layout with a title, a body and two answer texts to the view fields of
 * QuadTextBaseBinding, and declares no variables or expressions. mapBindings fills the slot array
 * from the view tree, and the private constructor hands slots 1 to 4 to the base class. The
 * dirty-flag methods only record whether a rebind was asked for.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingTags;

import com.live.videochat.india.R;

public class ConfirmDialogBinding2 extends QuadTextBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1L sets every bit, but invalidateAll at the end of the constructor overwrites it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout contentLayout;

  public ConfirmDialogBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds: bodyText gets slot 2 (body), noText slot 4 (no), titleText slot
    // 1 (title) and yesText slot 3 (yes).
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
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
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.body, 2);
    sViewsWithIds.put(R.id.yes, 3);
    sViewsWithIds.put(R.id.no, 4);
  }
}
