/*
 * Binds a confirm dialog whose two buttons share one click listener. The listener arrives through
 * setVariable under id 49, which sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under a lock, and if either bit is set it puts
 * the current listener on both buttons. The five-slot array holds the card root in slot 0, the two
 * buttons in slots 1 and 2, which are found by binding tag, and two texts in slots 3 and 4, which
 * are found by id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class ConfirmBinding2 extends ConfirmDialogBinding7 {

  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    // Only slots 3 and 4 are listed here. Slots 1 and 2 are not in this table, so mapBindings
    // places them by their binding tags.
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(com.live.videochat.india.R.id.tips, 4);
  }

  // runtime
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ConfirmBinding2(DataBindingComponent bindingComponent, View root) {
    // The 5 sizes the array as slots 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
        , null, sViewsWithIds));
  }

  private ConfirmBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1], (Button) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    // Clears the tag that mapBindings read from each button. The buttons remain reachable through
    // the fields of ConfirmDialogBinding7.
    this.positiveButton.setTag(null);
    this.negativeButton.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    // Stores this binding on the root under a keyed tag, so it can be looked up from the view.
    root.setTag(BindingTags.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops a pending listener bit 0x1. This is harmless, because
        // executeBindings tests the mask 0x3. For example, after setVariable(49, l) and then
        // invalidateAll, the flags are 0x2, and 0x2 & 0x3 != 0, so both buttons still get l.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // 49 is the binding id of the click listener variable
      if (49 == variableId) {
          // The value is cast without a check. A non-listener object throws ClassCastException
          // here, before any flag is set.
          this.clickListener = (View.OnClickListener) variable;
          synchronized(this) {
              // ORing in 0x1 keeps a pending 0x2 from invalidateAll, so both reasons to rebind
              // survive until executeBindings.
              mDirtyFlags |= 0x1L;
          }
          // Tells property-change callbacks registered on this binding that variable 49 changed.
          // Then requestRebind schedules executeBindings.
          notifyPropertyChanged(49);
          requestRebind();
      }
      else {
          // For any other id, for example 7, the method returns false, leaves the flags as they
          // are and requests no rebind.
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setVariable that runs during the view
      // updates sets a fresh bit, and that bit triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListenerGetOnViewClickedObservable = clickListener;
    // Either bit means the listener must be reapplied. A null listener is passed as-is, which
    // clears the buttons' click listeners.
    if ((dirtyFlags & 0x3L) != 0) {
          this.positiveButton.setOnClickListener(clickListenerGetOnViewClickedObservable);
          this.negativeButton.setOnClickListener(clickListenerGetOnViewClickedObservable);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
