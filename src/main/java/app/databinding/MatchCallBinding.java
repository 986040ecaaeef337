/*
 * Binds a match-call screen. Fourteen views listed in viewIds, plus the root, fill fifteen slots
 * that are handed to MatchCallBindingBase, and the binding stores itself on the root. A rebind
 * pass has nothing to apply, so its cycle is invalidateAll, then requestRebind, then
 * executeBindings clearing the flags.
 */
package app.databinding;

import app.databinding2.MatchCallBindingBase;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.live.videochat.ui.widgets.MatchProgress;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Binds the match-call layout. It has no variables, so the only dirty state is the single flag set
 * by mRoot.
 */
public final class MatchCallBinding extends MatchCallBindingBase {
   public static final SparseIntArray viewIds;
   public long dirtyFlags = -1L;

   public MatchCallBinding(DataBindingComponent component, View root) {
      // There are 15 slots: the root at 0 and the 14 viewIds entries at 1 to 14.
      this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, viewIds));
   }

   private MatchCallBinding(DataBindingComponent component, View root, Object[] bindings) {
      // The views are passed in alphabetical order of their ids (calling_anim 13, calling_connect
      // 12, ... user_sex 7), not slot order. Adding a view therefore means updating viewIds, the
      // slot count and this argument list together.
      super(component, root, 0, (MatchProgress) bindings[13],
            (TextView) bindings[12], (ConstraintLayout) bindings[11], (LinearLayout) bindings[10],
            (TextView) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[14],
            (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[8],
            (RoundedImageView) bindings[2],
            (LinearLayout) bindings[4], (TextView) bindings[5], (ImageView) bindings[7]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Stores this binding under the data-binding tag key so the root view can be mapped back to
      // it.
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
         // Bit 1 is the only flag. executeBindings clears it without binding anything.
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
      // Returns true for any id, even though nothing is stored.
      return true;
   }

   static {
      // Slot numbers must stay below the 15 passed to mapBindings.
      viewIds = new SparseIntArray();
      viewIds.put(R.id.match_call_top, 1);
      viewIds.put(R.id.user_icon, 2);
      viewIds.put(R.id.like_count, 3);
      viewIds.put(R.id.user_info_parent, 4);
      viewIds.put(R.id.user_name, 5);
      viewIds.put(R.id.user_age, 6);
      viewIds.put(R.id.user_sex, 7);
      viewIds.put(R.id.user_country, 8);
      viewIds.put(R.id.user_area, 9);
      viewIds.put(R.id.languages, 10);
      viewIds.put(R.id.calling_parent, 11);
      viewIds.put(R.id.calling_connect, 12);
      viewIds.put(R.id.calling_anim, 13);
      viewIds.put(R.id.skip, 14);
   }
}
