/*
 * Concrete binding for a layout with a hint text, a divider, a swipe-refresh list, an empty view
 * and a match entry. It declares no variables, so it only maps views and tracks one dirty bit. The
 * constructor finds seven views, passes six to the base class and stores itself in the root's
 * keyed tag, so the view can be mapped back to this binding.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.messages.converstions.widgets.ConversationMatchEntryView;
import com.live.videochat.ui.widgets.EmptyView;

public final class ConversationListBinding2 extends ConversationListBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags = -1L;

   public ConversationListBinding2(DataBindingComponent component, View root) {
      // There are seven slots: the root at 0, and slots 1 to 6 filled from viewIds.
      this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIds));
   }

   private ConversationListBinding2(DataBindingComponent component, View root, Object[] bindings) {
      // The base constructor takes the views in the order divider, match entry, empty view, list,
      // refresh layout, hint, which is not slot order.
      super(component, root, (View) bindings[2], (ConversationMatchEntryView) bindings[6], (EmptyView) bindings[5], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (TextView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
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
         // This is a lone dirty bit. executeBindings only clears it because there are no variables.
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
      // Accepts and ignores every variable id, returning true even though no variable exists.
      return true;
   }

   static {
      // The slot numbers here must match the indexes cast in the private constructor.
      viewIds = new SparseIntArray();
      viewIds.put(R.id.tv_hint, 1);
      viewIds.put(R.id.bottom_divider, 2);
      viewIds.put(R.id.srl, 3);
      viewIds.put(R.id.recycle_view, 4);
      viewIds.put(R.id.empty_view, 5);
      viewIds.put(R.id.cl_match, 6);
   }
}
