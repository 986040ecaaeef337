/*
 * Concrete binding for the live call layout. It maps 65 view slots and hands them to the base
 * class. On each binding pass it sizes a few views from the screen and wires the close image to
 * open a VIP chat invite for the current fragment. dirtyFlags drives the pass: bit 1 means setItem
 * ran, and bit 2 means a full rebind from invalidateAll. executeBindings reads and clears the
 * flags under the lock. It applies layout sizes only on a full rebind and updates the close
 * image's listener whenever either bit is set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.MessageChatRecycleView;
import com.live.videochat.module.live.view.CountDownView;
import com.live.videochat.module.live.view.EmojisView;
import com.live.videochat.module.live.view.GiftsView;
import com.live.videochat.module.live.view.RechargeView;
import com.live.videochat.module.live.view.StickerView;
import com.live.videochat.module.live.view.TopupView;
import com.live.videochat.module.live.view.VideoChatInputView;
import com.live.videochat.module.notify.TrumpetQueueView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.FloatLayout;
import com.live.videochat.ui.widgets.PrivateChatView;
import com.live.videochat.ui.widgets.RippleBackground;
import com.live.videochat.ui.widgets.SwitchBox;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorImageView;
import com.live.videochat.utility.UIHelper;

import app.live.call.callback.ChatMessageType;
import app.call.connect.AbstractLiveCallFragment;
import app.call.connect.VipChatInviteCallback;
import app.analytics3.EventTracker;
import app.common.chat.util.AppContext;
import binding.BindingTags;
import app.format.ChatInviteDialogs;

public class LiveRoomBinding extends LiveRoomBaseBinding {
   /**
    * Maps layout ids to slots 14 through 64. Slots 0 through 13 are views carrying binding tags,
    * which mapBindings fills by tag instead of by id and which the constructor clears afterwards.
    */
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags;
   /**
    * Created on the first pass that has a fragment and then reused. The close image keeps one
    * listener object, and its item field is updated in place.
    */
   public LiveRoomBinding.VipInviteClickListener vipInviteListener;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.video_full, 14);
      viewIdMap.put(R.id.vip_chat_view, 15);
      viewIdMap.put(R.id.video_full_blur, 16);
      viewIdMap.put(R.id.video_replay_blur, 17);
      viewIdMap.put(R.id.video_full_mask, 18);
      viewIdMap.put(R.id.video_mask, 19);
      viewIdMap.put(R.id.ask_gift_view, 20);
      viewIdMap.put(R.id.ask_gift_text_view, 21);
      viewIdMap.put(R.id.ask_gift_send_view, 22);
      viewIdMap.put(R.id.ask_gift_image_view, 23);
      viewIdMap.put(R.id.video_widget, 24);
      viewIdMap.put(R.id.video_widget_mask, 25);
      viewIdMap.put(R.id.tv_current_time, 26);
      viewIdMap.put(R.id.top_view, 27);
      viewIdMap.put(R.id.top_bar, 28);
      viewIdMap.put(R.id.tv_blur, 29);
      viewIdMap.put(R.id.sb_blur, 30);
      viewIdMap.put(R.id.tv_blur_hint, 31);
      viewIdMap.put(R.id.view_space, 32);
      viewIdMap.put(R.id.tv_report_hint, 33);
      viewIdMap.put(R.id.space, 34);
      viewIdMap.put(R.id.hunting_count_down, 35);
      viewIdMap.put(R.id.hunting_end_time, 36);
      viewIdMap.put(R.id.remain_time_parent, 37);
      viewIdMap.put(R.id.remain_time, 38);
      viewIdMap.put(R.id.follow, 39);
      viewIdMap.put(R.id.queue, 40);
      viewIdMap.put(R.id.hunting_blur_tips, 41);
      viewIdMap.put(R.id.hunting_remove_fog, 42);
      viewIdMap.put(R.id.widgets_content, 43);
      viewIdMap.put(R.id.anim_container, 44);
      viewIdMap.put(R.id.float_layout, 45);
      viewIdMap.put(R.id.count_down_view, 46);
      viewIdMap.put(R.id.gifts_view, 47);
      viewIdMap.put(R.id.sticker_view, 48);
      viewIdMap.put(R.id.input_view, 49);
      viewIdMap.put(R.id.emoji_view, 50);
      viewIdMap.put(R.id.recharge_view, 51);
      viewIdMap.put(R.id.fl_gift_animator, 52);
      viewIdMap.put(R.id.iv_gift_animator, 53);
      viewIdMap.put(R.id.msg_error_self, 54);
      viewIdMap.put(R.id.ll_error_other, 55);
      viewIdMap.put(R.id.msg_error_other, 56);
      viewIdMap.put(R.id.remove_blur, 57);
      viewIdMap.put(R.id.cv_avatar, 58);
      viewIdMap.put(R.id.iv_avatar, 59);
      viewIdMap.put(R.id.iv_vip_ring, 60);
      viewIdMap.put(R.id.iv_vip, 61);
      viewIdMap.put(R.id.top_up_view, 62);
      viewIdMap.put(R.id.tv_skip, 63);
      viewIdMap.put(R.id.top_container, 64);
   }

   public LiveRoomBinding(DataBindingComponent bindingComponent, View root) {
      // 65 is the slot count: one more than the highest slot, 64.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, null, viewIdMap));
   }

   private LiveRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order follows the base constructor's parameter list, not slot order. For
      // example, slot 44 goes first as animContainer, while slot 0, the root ConstraintLayout, is
      // passed much further down as rootConstraint.
      super(bindingComponent, root, 0, (FrameLayout)bindings[44], (ImageView)bindings[23], (TextView)bindings[22], (TextView)bindings[21], (FrameLayout)bindings[20], (CountDownView)bindings[46], (RippleBackground)bindings[58], (EmojisView)bindings[50], (FrameLayout)bindings[52], (FloatLayout)bindings[45], (ImageView)bindings[39], (GiftsView)bindings[47], (LinearLayout)bindings[41], (LinearLayout)bindings[35], (TextView)bindings[36], (TextView)bindings[42], (VideoChatInputView)bindings[49], (RoundedImageView)bindings[59], (StateAnimatorImageView)bindings[4], (StateAnimatorImageView)bindings[6], (StateAnimatorImageView)bindings[8], (StateAnimatorImageView)bindings[11], (ImageView)bindings[53], (StateAnimatorImageView)bindings[7], (StateAnimatorImageView)bindings[10], (StateAnimatorImageView)bindings[5], (StateAnimatorImageView)bindings[9], (ImageView)bindings[61], (ImageView)bindings[60], (LinearLayout)bindings[55], (LinearLayout)bindings[1], (TextView)bindings[56], (TextView)bindings[54], (TrumpetQueueView)bindings[40], (RechargeView)bindings[51], (MessageChatRecycleView)bindings[2], (TextView)bindings[38], (FrameLayout)bindings[37], (TextView)bindings[57], (ConstraintLayout)bindings[0], (SwitchBox)bindings[30], (Space)bindings[34], (StickerView)bindings[48], (LinearLayout)bindings[28], (FrameLayout)bindings[64], (TopupView)bindings[62], (ConstraintLayout)bindings[27], (TextView)bindings[29], (TextView)bindings[31], (TextView)bindings[26], (TextView)bindings[13], (TextView)bindings[33], (TextView)bindings[63], (View)bindings[3], (FrameLayout)bindings[14], (FrameLayout)bindings[16], (View)bindings[18], (View)bindings[19], (FrameLayout)bindings[17], (FrameLayout)bindings[24], (View)bindings[25], (Space)bindings[32], (ImageView)bindings[12], (PrivateChatView)bindings[15], (LinearLayout)bindings[43]);
      // Sets every bit, but invalidateAll below overwrites this with 2, so the first pass runs as
      // a full rebind.
      this.dirtyFlags = -1L;
      // Clears the binding tags from the fourteen tagged views, slots 0 to 13: the eight buttons
      // plus bottomLayout, chatRecycleView, rootConstraint, nameText, bottomMask and closeImage.
      this.animButton1.setTag(null);
      this.animButton2.setTag(null);
      this.animButton3.setTag(null);
      this.animButton4.setTag(null);
      this.animButton5.setTag(null);
      this.animButton6.setTag(null);
      this.animButton7.setTag(null);
      this.animButton8.setTag(null);
      this.bottomLayout.setTag(null);
      this.chatRecycleView.setTag(null);
      this.rootConstraint.setTag(null);
      this.nameText.setTag(null);
      this.bottomMask.setTag(null);
      this.closeImage.setTag(null);
      // Tags the root with this binding under the BindingTags.dataBinding key, so code that holds
      // the root view can get this binding back by that key.
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long flags;
      // Copies and clears the flags under the lock, so a setItem or invalidateAll that runs during
      // this pass raises fresh bits for the next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      AbstractLiveCallFragment fragment = this.item;
      // bit 1: item changed, bit 2: first binding
      long itemChanged = 3L & flags;
      LiveRoomBinding.VipInviteClickListener listener;
      // Example: setItem on an already bound screen leaves flags at 1, so itemChanged is 1 and
      // only the listener is refreshed. A null fragment yields a null listener, which clears the
      // close image's click handler.
      if (itemChanged != 0L && fragment != null) {
         listener = this.vipInviteListener;
         if (listener == null) {
            listener = new LiveRoomBinding.VipInviteClickListener();
            this.vipInviteListener = listener;
         }
         // Because the cached listener is updated in place, any click after this pass acts on the
         // new fragment.
         listener.item = fragment;
      } else {
         listener = null;
      }

      // Screen-derived sizes are applied only when bit 2 is set, that is on the first pass and
      // after invalidateAll, and not on each setItem.
      if ((flags & 2L) != 0L) {
         StateAnimatorImageView firstButton = this.animButton1;
         firstButton.setStateListAnimatorCompat(null);
         this.animButton2.setStateListAnimatorCompat(null);
         this.animButton3.setStateListAnimatorCompat(null);
         this.animButton4.setStateListAnimatorCompat(null);
         this.animButton5.setStateListAnimatorCompat(null);
         this.animButton6.setStateListAnimatorCompat(null);
         this.animButton7.setStateListAnimatorCompat(null);
         this.animButton8.setStateListAnimatorCompat(null);
         ImageBindingAdapter.setLayoutHeight(this.bottomLayout, UIHelper.getScreenHeight(0.3F));
         View chatView = this.chatRecycleView;
         int screenWidth = UIHelper.getScreenWidth(0.7F);
         // The params object is changed in place and then set back, which makes the view request a
         // new layout with the new width.
         ViewGroup.LayoutParams layoutParams = chatView.getLayoutParams();
         layoutParams.width = screenWidth;
         chatView.setLayoutParams(layoutParams);
         this.nameText.setMaxWidth(UIHelper.getScreenHalfWidth());
         ImageBindingAdapter.setLayoutHeight(this.bottomMask, UIHelper.getVideoBottomMaskHeight());
      }

      // Runs on either bit, so a full rebind also reattaches the listener built above, or clears
      // it when the fragment is null.
      if (itemChanged != 0L) {
         this.closeImage.setOnClickListener(listener);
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
         this.dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setItem(AbstractLiveCallFragment item) {
      // The field is written before the dirty bit is raised, so the pass that sees bit 1 also sees
      // the new fragment.
      this.item = item;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      // 8 is the same variable id that setVariable accepts, so observers of that property are told
      // about the change.
      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Only id 8 is handled. Any other id returns false and leaves the binding unchanged.
      if (8 == variableId) {
         this.setItem((AbstractLiveCallFragment)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Reads item without a null check. executeBindings attaches this listener to a view only after
    * giving it a non-null fragment.
    */
   public static class VipInviteClickListener implements View.OnClickListener {
      public AbstractLiveCallFragment item;

      @Override
      public void onClick(View view) {
         AbstractLiveCallFragment fragment = this.item;
         // Does nothing while the fragment's call sid is null or empty, because TextUtils.isEmpty
         // treats both as empty.
         if (!TextUtils.isEmpty(fragment.getCallSid())) {
            EventTracker.logEvent("event_vip_chat_click", fragment.peerJid, fragment.source);
            // The dialog is built once and kept on the fragment, so later clicks show the same
            // dialog instead of creating another.
            if (fragment.vipWaitingDialog == null) {
               FragmentActivity activity = fragment.getActivity();
               ChatMessageType messageType = fragment.getInviteMessageType();
               String source = fragment.source;
               fragment.getTargetName();
               // The message type's ordinal is passed plus one, so the first enum constant,
               // ordinal 0, is sent as 1.
               fragment.vipWaitingDialog = ChatInviteDialogs.showInviteDialog(activity, messageType.ordinal() + 1,
                       fragment.peerJid, source, new VipChatInviteCallback(fragment), fragment.maxValue);
            }

            Dialog dialog = fragment.vipWaitingDialog;
            // If the fragment still holds no dialog, nothing is shown and the show event is not
            // logged.
            if (dialog != null) {
               dialog.show();
               EventTracker.logEvent("event_vip_chat_invite_dialog_show", fragment.peerJid, fragment.source);
            }
         }
      }
   }
}
