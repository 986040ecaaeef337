/*
 * Binds a coin pack row whose FrameLayout root holds a coins icon and count, a reward label, a
 * save block with count, tag and best labels, a shimmer frame, and a price with a shadow image.
 * Eight of these views go to ProfileRowBinding; the coins icon (slot 1) and the shimmer (slot 8)
 * do not. Variable id 56 is accepted but binds nothing, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class SaveCoinsBinding extends ProfileRowBinding {

   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.iv_coins, 1);
      viewIdMap.put(R.id.tv_coins, 2);
      viewIdMap.put(R.id.reward_vip, 3);
      viewIdMap.put(R.id.save_layout, 4);
      viewIdMap.put(R.id.save_count, 5);
      viewIdMap.put(R.id.save_tag, 6);
      viewIdMap.put(R.id.save_best, 7);
      viewIdMap.put(R.id.shimmer, 8);
      viewIdMap.put(R.id.price_shadow, 9);
      viewIdMap.put(R.id.price, 10);
   }

   public SaveCoinsBinding(DataBindingComponent component, View root) {
       this(component, root, ViewDataBinding.mapBindings(component, root, 11, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
   }

   private SaveCoinsBinding(DataBindingComponent component, View root, Object[] bindings) {
       // The base class receives price 10, price_shadow 9, reward_vip 3, save_best 7, save_count
       // 5, save_layout 4, save_tag 6 and tv_coins 2, in that order. A mismatched view type at any
       // slot throws ClassCastException.
       super(component, root, ((TextView)bindings[10]), ((ImageView)bindings[9]), ((TextView)bindings[3]), ((TextView)bindings[7]), ((TextView)bindings[5]), ((LinearLayout)bindings[4]), ((TextView)bindings[6]), (TextView)bindings[2]);
      ImageView coinsIcon = (ImageView)bindings[1];
      TextView price = (TextView)bindings[10];
      ImageView priceShadow = (ImageView)bindings[9];
      TextView rewardVip = (TextView)bindings[3];
      TextView saveBest = (TextView)bindings[7];
      TextView saveCount = (TextView)bindings[5];
      LinearLayout saveLayout = (LinearLayout)bindings[4];
      TextView saveTag = (TextView)bindings[6];
      FrameLayout shimmer = (FrameLayout)bindings[8];
      ((FrameLayout)bindings[0]).setTag((Object)null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // executeBindings ignores which bit is set, so this 2 marks bindings pending just as the
         // 1 used by the sibling bindings does.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // The variable is accepted, but its value is not bound in this layout
      boolean handled;
      if(56 == variableId) {
         ((Integer)variable).intValue();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
