/*
 * Binds a dialog layout holding a title, a recycler list, an action area, a background view and a
 * close image, all handed to the superclass with the root in slot 0. setVariable claims only id 49
 * and expects a View.OnClickListener there. executeBindings only resets the dirty flags, and
 * onFieldChange always reports no change.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garrimex.R;

public final class RecycleDialogBinding extends ListContainerBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // The title id is read from net.garrimex.R, while the other ids come from the app's R class.
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(com.live.videochat.india.R.id.recycle_view, 2);
      sViewsWithIds.put(com.live.videochat.india.R.id.action, 3);
      sViewsWithIds.put(com.live.videochat.india.R.id.bg, 4);
      sViewsWithIds.put(com.live.videochat.india.R.id.close, 5);
   }

   public RecycleDialogBinding(DataBindingComponent bindingComponent, View root) {
       // Six slots: the root at 0 and the five ids above at 1 to 5.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private RecycleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
       // Passed in superclass order: action (slot 3), background (4), close (5), list (2), then
       // title (1). The background is cast only to View, so any view type fits there.
       super(bindingComponent, root, (ConstraintLayout)bindings[3], (View)bindings[4], (ImageView)bindings[5], (RecyclerView)bindings[2], (TextView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 2 marks a full rebind, which stays pending until executeBindings clears it.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Returns true only for id 49. A non-null value that is not a View.OnClickListener throws
      // ClassCastException at the cast.
      if (49 == variableId) {
         View.OnClickListener listener = (View.OnClickListener)variable;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
