/*
 * Binds a window layout that holds a WebView and an included billing-progress layout. mapBindings
 * builds the included binding from includedLayouts and the plain views from viewIds, and this
 * binding then makes itself the included binding's container. invalidateAll, hasPendingBindings
 * and executeBindings each also act on the included binding, so the two are dirtied, checked and
 * bound together.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class WebWindowBinding extends WebWindowBindingBase {
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   public static final SparseIntArray viewIds;
   public long dirtyFlags = -1L;

   public WebWindowBinding(DataBindingComponent component, View root) {
      // The four slots are root 0, included binding 1, wv_content 2 and wv_window_container 3.
      // includedLayouts makes slot 1 hold a binding rather than a view.
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIds));
   }

   private WebWindowBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 1, (LayoutBillingProgressBinding) bindings[1], (FrameLayout) bindings[0], (WebView) bindings[2]);
      // links the included billing progress layout back to this binding
      ViewDataBinding included = this.billingProgressBinding;
      if (included != null) {
         // With mContainingBinding set, rebind requests from the included binding are routed
         // through this outer binding.
         included.mContainingBinding = this;
      }
      this.rootLayout.setTag(null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Clears its own flags, then calls executeBindingsOn on the included binding, so one pass covers both.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
      executeBindingsOn(this.billingProgressBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // Pending changes inside the included binding also count, so this returns true even when the
      // outer flags are clear.
      if (this.billingProgressBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 2 is the full-pass flag and bit 1 comes from onFieldChange. The included binding
         // also gets invalidateAll, so both start dirty.
         this.dirtyFlags = 2L;
      }
      this.billingProgressBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0 is handled, and within it only field id 0 sets bit 1. Anything else
      // returns false.
      if (localFieldId != 0) {
         return false;
      }
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns true for every id, though no variable is stored.
      return true;
   }

   static {
      includedLayouts = new ViewDataBinding.IncludedLayouts(4);
      includedLayouts.setIncludes(0, new String[]{"layout_billing_progress"}, new int[]{1}, new int[]{R.layout.layout_billing_progress});
      viewIds = new SparseIntArray();
      viewIds.put(R.id.wv_content, 2);
      viewIds.put(R.id.wv_window_container, 3);
   }
}
