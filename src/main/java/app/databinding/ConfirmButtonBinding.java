/*
 * Binds a layout whose LinearLayout root holds one confirm button, which is passed on to
 * SingleButtonBinding. Construction maps the views, clears the root's tag, stores this binding on
 * the root and schedules a first rebind. There are no variables, so rebinding only clears
 * dirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ConfirmButtonBinding extends SingleButtonBinding {

   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.confirm, 1);
   }

   public ConfirmButtonBinding(DataBindingComponent component, View root) {
       // The 2 is the slot count: slot 0 for the root and slot 1 for R.id.confirm.
       this(component, root, ViewDataBinding.mapBindings(component, root, 2, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
   }

   private ConfirmButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
       super(component, root, (Button)bindings[1]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   /**
    * Returns true from construction until the first executeBindings, and again after each
    * invalidateAll.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Accepts any variable id and ignores the value.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
