/*
 * Binds a gift record view: a horizontal scroller, an inner row, a text row, two text views and a
 * gift image, each handed to the superclass by slot. It declares no variables. setVariable returns
 * true for any id, onFieldChange reports no change, and executeBindings only clears the dirty flag
 * set by invalidateAll.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class GiftRecordBinding extends HorizontalTagsBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ll_scroll, 1);
      sViewsWithIds.put(R.id.hsv, 2);
      sViewsWithIds.put(R.id.ll_text, 3);
      sViewsWithIds.put(R.id.tv_from, 4);
      sViewsWithIds.put(R.id.iv_gift, 5);
      sViewsWithIds.put(R.id.tv_to, 6);
   }

   public GiftRecordBinding(DataBindingComponent bindingComponent, View root) {
       // Seven slots: the root frame at 0 and the six ids above at 1 to 6. Each cast must match
       // the view's type in the layout, or construction throws ClassCastException.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private GiftRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
       // Argument order is the superclass constructor's. The scroller (slot 2) and gift image
       // (slot 5) come before the row layouts at slots 1 and 3, then the two text views at 4 and
       // 6.
       super(bindingComponent, root, (HorizontalScrollView)bindings[2], (ImageView)bindings[5], (LinearLayout)bindings[1], (LinearLayout)bindings[3], (TextView)bindings[4], (TextView)bindings[6]);
      ((FrameLayout)bindings[0]).setTag((Object)null);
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
