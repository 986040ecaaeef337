/*
 * Binds the home screen layout: a Space head view, a content ConstraintLayout, a recycler list, an
 * empty-state view, a tab bar, a match button, a guide row with its text, and the root
 * ConstraintLayout. The constructor hands all nine to the superclass, clears one view's tag,
 * stores this binding on the root and calls invalidateAll. No view is updated afterwards;
 * executeBindings only clears the single dirty bit.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.discovery.MatchButton;
import com.live.videochat.module.discovery.tab.HomeTabLayout;
import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public final class HomeFragmentBinding extends DiscoveryBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.head_view, 1);
      // Read from net.garrimex.R, unlike the other ids here.
      sViewsWithIds.put(net.garrimex.R.id.content, 2);
      sViewsWithIds.put(R.id.orv, 3);
      sViewsWithIds.put(R.id.emptyView, 4);
      sViewsWithIds.put(R.id.home_tab, 5);
      sViewsWithIds.put(R.id.btn_match, 6);
      sViewsWithIds.put(R.id.ll_match_guide, 7);
      sViewsWithIds.put(R.id.tv_match, 8);
   }

   public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
   }

   private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Nine slots: the root at 0 and the eight mapped ids.
      // The root (slot 0) is passed as the eighth argument. Argument order follows the superclass
      // constructor, not slot order.
       super(bindingComponent, root, (MatchButton)bindings[6], (ConstraintLayout)bindings[2], (EmptyView)bindings[4], (Space)bindings[1], (HomeTabLayout)bindings[5], (LinearLayout)bindings[7], (OneRecyclerViewFixed)bindings[3], (ConstraintLayout)bindings[0], (TextView)bindings[8]);
      // Clears the tag on the view the superclass stored as contentLayout. Because super() has
      // already run, that field is set by this point.
      this.contentLayout.setTag((Object)null);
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
         // Only bit 1 is used. It is set here and reset in executeBindings, so hasPendingBindings
         // flips from true to false after the first pass.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every variable id and ignores the value, so callers never see an id
      // rejected.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
