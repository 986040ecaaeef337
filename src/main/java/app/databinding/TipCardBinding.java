/*
 * Binds a tip card whose icon takes a click listener. setVariable under id 49, or a direct call to
 * setClickListener, stores the listener, sets dirty bit 0x1, notifies observers and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the flags under a lock and,
 * if either bit is set, puts the current listener on the icon. The four-slot array holds the card
 * root, the icon found by binding tag, and two texts found by id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class TipCardBinding extends IconActionBinding {

  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is not listed, so mapBindings places the icon by its binding tag. Slots 2 and 3 are
    // found by id.
    sViewsWithIds.put(R.id.tips, 2);
    sViewsWithIds.put(R.id.desc, 3);
  }

  // runtime
  public long mDirtyFlags = 0xffffffffffffffffL;

  public TipCardBinding(DataBindingComponent bindingComponent, View root) {
    // The 4 sizes the array as slots 0 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
        , null, sViewsWithIds));
  }

  private TipCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    // Points icon at the same view as iconView. executeBindings sets the listener through icon, so
    // this must run before any rebind.
    this.icon = this.iconView;
    // Clears the tag that mapBindings read to place the icon in slot 1.
    this.icon.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 can drop a pending 0x1, but the 0x3 mask in executeBindings still catches
        // it. For example, a listener set and then invalidateAll leaves the flags at 0x2, and the
        // icon still gets the listener.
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
          // Goes through setClickListener, so this path and direct setter calls share the same
          // flagging and notification. A value that is not a listener throws ClassCastException in
          // the cast.
          setClickListener((View.OnClickListener) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
      synchronized(this) {
          // ORing keeps a pending 0x2 bit, so both reasons to rebind last until the next
          // executeBindings.
          mDirtyFlags |= 0x1L;
      }
      // Notifies property-change callbacks about id 49. Then requestRebind schedules
      // executeBindings.
      notifyPropertyChanged(49);
      requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListenerGetOnViewClickedObservable = clickListener;
    // Either bit reapplies the listener. A null listener clears the icon's click handler.
    if ((dirtyFlags & 0x3L) != 0) {
          this.icon.setOnClickListener(clickListenerGetOnViewClickedObservable);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
