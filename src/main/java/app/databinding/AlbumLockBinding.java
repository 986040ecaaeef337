/*
 * Binds a layout with two image views, found by id in slots 1 and 2 and handed to the superclass,
 * under a root frame. Nothing is bound afterwards: setVariable returns true for any id, and
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class AlbumLockBinding extends DualImageBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.iv_album, 1);
      sViewsWithIds.put(R.id.iv_lock, 2);
   }

   public AlbumLockBinding(DataBindingComponent bindingComponent, View root) {
       // Three slots: the root at 0 plus the two mapped ids. A view whose type differs from its
       // cast throws ClassCastException here.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private AlbumLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
       super(bindingComponent, root, (ImageView)bindings[1], (ImageView)bindings[2]);
      ((FrameLayout)bindings[0]).setTag((Object)null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Resetting to 0 is the whole pass, so hasPendingBindings turns false after the first
         // run.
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
