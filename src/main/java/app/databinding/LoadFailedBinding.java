/*
 * Binds a failure layout with an icon, a description, a retry row and a retry text. It has no
 * variables, so it only maps views and keeps one dirty bit that invalidateAll sets and
 * executeBindings resets. Seven slots are mapped; ly_prompt and img_refresh get slots 1 and 5 but
 * are not passed to the base class.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class LoadFailedBinding extends IconRowBinding2 {
   public static final SparseIntArray viewIds;
   public long dirtyFlags = -1L;

   public LoadFailedBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIds));
   }

   private LoadFailedBinding(DataBindingComponent component, View root, Object[] bindings) {
      // The argument order is icon, retry row, root frame, description, then retry text.
      super(component, root, (ImageView) bindings[2], (RelativeLayout) bindings[4], (FrameLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[6]);
      // Clears the plain tag on the root frame, slot 0. The binding itself is stored under a
      // separate keyed tag on the next line.
      this.frameLayout.setTag(null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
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
         // There is only bit 1 and there are no variables, so executeBindings has nothing to bind.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Every variable id is reported as handled, though none exists.
      return true;
   }

   static {
      viewIds = new SparseIntArray();
      viewIds.put(R.id.ly_prompt, 1);
      viewIds.put(R.id.failed_icon, 2);
      viewIds.put(R.id.result_desc, 3);
      viewIds.put(R.id.ly_retry, 4);
      viewIds.put(R.id.img_refresh, 5);
      viewIds.put(R.id.tv_retry, 6);
   }
}
