/*
 * Binds a conversation list row. Views are found by id or by layout tag, and twelve of them go to
 * the superclass. The row reports pending work until its first binding pass. setVariable
 * recognises only id 12 and casts the value to ChatThreadItem. executeBindings just resets the
 * dirty flags, so setting an item changes nothing on screen.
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

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import net.garrimex.R;

import chat.model2.ChatThreadItem;

public final class ConversationItemBinding extends UserCardBinding2 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.icon, 2);
      sViewsWithIds.put(com.live.videochat.india.R.id.state_parent, 3);
      sViewsWithIds.put(com.live.videochat.india.R.id.vip_logo, 4);
      sViewsWithIds.put(com.live.videochat.india.R.id.user_name, 5);
      sViewsWithIds.put(com.live.videochat.india.R.id.tv_coins, 6);
      sViewsWithIds.put(com.live.videochat.india.R.id.ll_anchor_online, 7);
      sViewsWithIds.put(com.live.videochat.india.R.id.iv_anchor_online, 8);
      sViewsWithIds.put(com.live.videochat.india.R.id.tv_anchor_online, 9);
      sViewsWithIds.put(com.live.videochat.india.R.id.last_message, 10);
      sViewsWithIds.put(com.live.videochat.india.R.id.message_time, 11);
      sViewsWithIds.put(com.live.videochat.india.R.id.msg_parent, 12);
      sViewsWithIds.put(com.live.videochat.india.R.id.tv_reward_coins, 13);
      sViewsWithIds.put(com.live.videochat.india.R.id.un_read_count, 14);
   }

   public ConversationItemBinding(DataBindingComponent bindingComponent, View root) {
       // Fifteen slots: the root at 0, slot 1 found by its layout tag because it has no entry in
       // sViewsWithIds, and slots 2 to 14 found by the ids above.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
   }

   private ConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
       // Arguments follow the superclass constructor's order, not slot order. For example, slot 8
       // (a RoundedImageView) comes third, right after slot 2, and slot 4 comes last.
       super(bindingComponent, root, (ConstraintLayout)bindings[1], (RoundedImageView)bindings[2], (RoundedImageView)bindings[8], (TextView)bindings[10], (LinearLayout)bindings[7], (TextView)bindings[11], (TextView)bindings[9], (TextView)bindings[6], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[5], (ImageView)bindings[4]);
      FrameLayout messageParent = (FrameLayout)bindings[12];
      ConstraintLayout stateParent = (ConstraintLayout)bindings[3];
      ((ConstraintLayout)bindings[1]).setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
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
         // Bit 2 stands for a full rebind. hasPendingBindings stays true from here until
         // executeBindings sets the flags back to 0.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only id 12 is claimed: true for it, false for every other id. A non-null value that is not
      // a ChatThreadItem throws ClassCastException at the cast.
      if (12 == variableId) {
         ChatThreadItem item = (ChatThreadItem)variable;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
