/*
 * Binds a row whose FrameLayout root holds content and image views plus coin_parent, coin,
 * give_coin, reward_vip, price and item_flag views, all handed to SkuItemBinding5. Two variables
 * are accepted without being bound: id 24 takes a Boolean and id 9 an Integer. So executeBindings
 * only clears dirtyFlags, and invalidateAll marks the binding dirty with the value 4.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.SkuItemFlagView;

import net.garrimex.R;

public final class SkuItemBinding6 extends SkuItemBinding5 {

   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // The first two ids come from net.garrimex.R and the rest from the app's R. Each must resolve
      // to a view in this layout.
      viewIdMap.put(R.id.content, 1);
      viewIdMap.put(R.id.image, 2);
      viewIdMap.put(com.live.videochat.india.R.id.coin_parent, 3);
      viewIdMap.put(com.live.videochat.india.R.id.coin, 4);
      viewIdMap.put(com.live.videochat.india.R.id.give_coin, 5);
      viewIdMap.put(com.live.videochat.india.R.id.reward_vip, 6);
      viewIdMap.put(com.live.videochat.india.R.id.price, 7);
      viewIdMap.put(com.live.videochat.india.R.id.item_flag, 8);
   }

   public SkuItemBinding6(DataBindingComponent component, View root) {
       // There are 9 slots: the root at 0 and the eight ids at 1 to 8.
       this(component, root, ViewDataBinding.mapBindings(component, root, 9, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
   }

   private SkuItemBinding6(DataBindingComponent component, View root, Object[] bindings) {
       // The base class receives coin 4, coin_parent 3, content 1, give_coin 5, image 2, item_flag
       // 8, price 7 and reward_vip 6, in that order.
       super(component, root, (TextView)bindings[4], (LinearLayout)bindings[3], (ConstraintLayout)bindings[1], (TextView)bindings[5], (ImageView)bindings[2], (SkuItemFlagView)bindings[8], (TextView)bindings[7], (TextView)bindings[6]);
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
         // executeBindings ignores which bit is set, so 4 marks bindings pending the same as any
         // other non-zero value.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Both variables are accepted, but their values are not bound in this layout
      if(24 == variableId) {
         ((Boolean)variable).booleanValue();
      } else {
         // Any id other than 24 or 9 returns false; for example, setVariable(7, x) is rejected
         // while setVariable(9, 3) returns true. A null or wrongly typed value for 24 or 9 throws
         // during the cast or the unboxing.
         if(9 != variableId) {
            return false;
         }

         ((Integer)variable).intValue();
      }

      return true;
   }
}
