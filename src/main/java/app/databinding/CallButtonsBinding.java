/*
 * Binds a card with a title and two buttons. setModel and setClickListener store their value, set
 * a dirty bit and request a rebind, and executeBindings later applies only what those bits mark.
 * Bit 1 marks the model, bit 2 the listener, and bit 4, set by invalidateAll, forces both. The
 * model supplies the title's string resource, and the single listener goes on both buttons.
 * dirtyFlags is read and written under the instance lock, so a setter on another thread cannot
 * lose its bit.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.permission.PermissionItem;

public final class CallButtonsBinding extends DialogButtonsBinding3 {
   public long dirtyFlags = -1L;
   public final TextView titleText;

   public CallButtonsBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
   }

   private CallButtonsBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slots 2 and 3 of the mapBindings array are the left and right buttons, slot 1 is the title
      // and slot 0 is the card root.
      super(component, root, (Button) bindings[2], (Button) bindings[3]);
      this.buttonLeft = (Button) bindings[2];
      this.buttonRight = (Button) bindings[3];
      this.buttonLeft.setTag(null);
      this.buttonRight.setTag(null);
      ((CardView) bindings[0]).setTag(null);
      this.titleText = (TextView) bindings[1];
      this.titleText.setTag(null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Snapshot and reset happen in one locked step, so a setter that runs during this pass
         // sets a fresh bit for the next pass.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PermissionItem item = this.model;
      int titleRes = 0;
      View.OnClickListener listener = this.clickListener;
      // Example: after invalidateAll, flags is 4, so both 5&4 and 6&4 are non-zero and the title
      // and both listeners are applied.
      long modelFlags = 5L & flags;
      if (modelFlags != 0L && item != null) {
         titleRes = item.titleRes;
      }

      if ((flags & 6L) != 0L) {
         this.buttonLeft.setOnClickListener(listener);
         this.buttonRight.setOnClickListener(listener);
      }

      if (modelFlags != 0L) {
         this.titleText.setText(titleRes);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setClickListener(View.OnClickListener listener) {
      this.clickListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(49);
      this.requestRebind();
   }

   @Override
   public final void setModel(PermissionItem item) {
      this.model = item;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(51);
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      // Ids 51 and 49 are the ids the two setters pass to notifyPropertyChanged, and any other id
      // returns false.
      if (51 == variableId) {
         this.setModel((PermissionItem) value);
      } else if (49 == variableId) {
         this.setClickListener((View.OnClickListener) value);
      } else {
         handled = false;
      }

      return handled;
   }
}
