/*
 * Binds a small frame with a loading progress bar and two status images. It has no variables, so
 * it only maps four slots, stores itself on the root and keeps one dirty bit.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class SendStatusBinding extends LoadingImageBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags = -1L;

   public SendStatusBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIds));
   }

   private SendStatusBinding(DataBindingComponent component, View root, Object[] bindings) {
      // The base receives send_failed (slot 2), then send_sensitive (3), then the sending progress
      // bar (1), which is not slot order.
      super(component, root, (ImageView) bindings[2], (ImageView) bindings[3], (ContentLoadingProgressBar) bindings[1]);
      ((FrameLayout) bindings[0]).setTag(null);
      // The binding goes under a keyed tag, so the root's plain tag, cleared just above for slot
      // 0, stays free.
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
         // This is a single dirty bit. executeBindings only clears it because nothing is bound.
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
      // Reports every id as handled even though nothing is stored.
      return true;
   }

   static {
      // Maps each layout id to its slot in the four-entry bindings array.
      viewIds = new SparseIntArray();
      viewIds.put(R.id.sending, 1);
      viewIds.put(R.id.send_failed, 2);
      viewIds.put(R.id.send_sensitive, 3);
   }
}
