/*
 * Binds a card layout whose cancel and confirm views carry no expressions, so a binding pass only
 * clears the dirty flag. The constructor maps the views, tags the root with this binding and marks
 * everything dirty. executeBindings, hasPendingBindings and invalidateAll then share the single
 * dirtyFlags field under a lock on this object. setVariable accepts any id and stores nothing.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class CancelConfirmBinding extends TextPairBinding {
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags;
   public final CardView rootCard;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      // Slot numbers index the array returned by mapBindings. The card is slot 0, found as the
      // root, and the two text views are slots 1 and 2, which is why three slots are requested.
      ids.put(R.id.view_cancel, 1);
      viewIdMap.put(R.id.view_confirm, 2);
   }

   public CancelConfirmBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
   }

   private CancelConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      CardView card = (CardView)bindings[0];
      this.rootCard = card;
      card.setTag(null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
