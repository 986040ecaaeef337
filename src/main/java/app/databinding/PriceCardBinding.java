/*
 * Resolves a ConstraintLayout price card's views by id, passes five TextViews to
 * PriceCardBaseBinding, then tags the root with itself. Eight ids are mapped, and a rebind only
 * flips the dirty flag without writing any text.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class PriceCardBinding extends PriceCardBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 8; slot 0 is read as the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView3, 1);
    sViewsWithIds.put(R.id.textView5, 2);
    sViewsWithIds.put(R.id.tv_desc, 3);
    sViewsWithIds.put(R.id.imageView5, 4);
    sViewsWithIds.put(R.id.tv_price, 5);
    sViewsWithIds.put(R.id.guideline, 6);
    sViewsWithIds.put(R.id.textView9, 7);
    sViewsWithIds.put(R.id.tv_button, 8);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public PriceCardBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root plus eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private PriceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parameter order: slot 2 (textView5) is titleText, 7 (textView9)
    // secondaryText, 8 (tv_button) buttonText, 3 (tv_desc) descText, 5 (tv_price) priceText.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[3], (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // Marks the binding dirty with 1 and schedules a rebind.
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
