package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.content.MessageChatRecycleView;
import com.live.videochat.module.live.view.CountDownView;
import com.live.videochat.module.live.view.EmojisView;
import com.live.videochat.module.live.view.GiftsView;
import com.live.videochat.module.live.view.RechargeView;
import com.live.videochat.module.live.view.StickerView;
import com.live.videochat.module.live.view.TopupView;
import com.live.videochat.module.live.view.VideoChatInputView;
import com.live.videochat.module.notify.TrumpetQueueView;
import com.live.videochat.ui.widgets.FloatLayout;
import com.live.videochat.ui.widgets.PrivateChatView;
import com.live.videochat.ui.widgets.RippleBackground;
import com.live.videochat.ui.widgets.SwitchBox;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorImageView;

import app.call.connect.AbstractLiveCallFragment;

/**
 * Base binding for the live room layout. It holds every view that callers reach directly, plus the
 * fragment variable item. Each view is assigned once in the constructor and never replaced.
 */
public abstract class LiveRoomBaseBinding extends ViewDataBinding {


   public final FrameLayout animContainer;
   /**
    * Eight state-animator buttons. On a full rebind, LiveRoomBinding clears the state list
    * animator of each one.
    */
   public final StateAnimatorImageView animButton1;
   public final StateAnimatorImageView animButton2;
   public final StateAnimatorImageView animButton3;
   public final StateAnimatorImageView animButton4;
   public final StateAnimatorImageView animButton5;
   public final StateAnimatorImageView animButton6;
   public final StateAnimatorImageView animButton7;
   public final StateAnimatorImageView animButton8;
   public final RoundedImageView avatarImage;
   public final SwitchBox blurSwitch;
   public final TextView blurHintText;
   public final TextView blurText;
   public final LinearLayout bottomLayout;
   public final View bottomMask;
   public final FrameLayout askGiftView;
   public final CountDownView countDownView;
   public final TextView currentTimeText;
   public final RippleBackground cvAvatar;
   public final EmojisView emojiView;
   public final FrameLayout flGiftAnimator;
   public final FloatLayout floatLayout;
   public final ImageView askGiftImageView;
   public final TextView askGiftSendView;
   public final TextView askGiftTextView;
   public final LinearLayout errorOtherLayout;
   public final TextView errorOtherText;
   public final TextView errorSelfText;
   public final ImageView giftAnimatorImage;
   public final TextView giftCountText;
   public final GiftsView giftsView;
   public final ImageView closeImage;
   public final ImageView followView;
   public final LinearLayout huntingBlurTips;
   public final TextView huntingRemoveFog;
   public final LinearLayout huntingCountDown;
   public final VideoChatInputView inputView;
   public final TrumpetQueueView queueView;
   public final TextView nameText;
   public final RechargeView rechargeView;
   public final TextView removeBlurText;
   public final TextView remainTimeText;
   public final FrameLayout remainTimeParent;
   public final MessageChatRecycleView chatRecycleView;
   public final ConstraintLayout rootConstraint;
   public final StickerView stickerView;
   public final TextView reportHintText;
   /**
    * Fully qualified because android.widget.Space is imported for the space field below. The two
    * are distinct types, and the subclass casts each slot to the matching one.
    */
   public final android.widget.Space viewSpace;
   public final Space space;
   public final LinearLayout topBar;
   public final FrameLayout topContainer;
   public final ConstraintLayout topView;
   public final TopupView topUpView;
   public final View videoFullMask;
   public final View videoMask;
   public final FrameLayout videoFull;
   public final FrameLayout videoFullBlur;
   public final FrameLayout videoReplayBlur;
   public final FrameLayout videoWidget;
   public final View videoWidgetMask;
   public final ImageView vipImage;
   public final ImageView vipRingImage;
   public final PrivateChatView vipChatView;
   public final TextView skipText;
   public final LinearLayout widgetsContent;
   /**
    * Set only through setItem. LiveRoomBinding's executeBindings reads it to point the close
    * button's click listener at this fragment.
    */
   public AbstractLiveCallFragment item;

   /**
    * Parameters are positional and in a different order from the fields. LiveRoomBinding fills
    * them from its mapBindings slots in exactly this order, so adding, removing or reordering a
    * parameter means editing that call too. Many neighbours share a type such as TextView or
    * ImageView, so a swap still compiles and silently binds the wrong view.
    */
   public LiveRoomBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout animContainer, ImageView askGiftImageView, TextView askGiftSendView, TextView askGiftTextView, FrameLayout askGiftView, CountDownView countDownView, RippleBackground cvAvatar, EmojisView emojiView, FrameLayout flGiftAnimator, FloatLayout floatLayout, ImageView followView, GiftsView giftsView, LinearLayout huntingBlurTips, LinearLayout huntingCountDown, TextView giftCountText, TextView huntingRemoveFog, VideoChatInputView inputView, RoundedImageView avatarImage, StateAnimatorImageView animButton1, StateAnimatorImageView animButton2, StateAnimatorImageView animButton3, StateAnimatorImageView animButton4, ImageView giftAnimatorImage, StateAnimatorImageView animButton5, StateAnimatorImageView animButton6, StateAnimatorImageView animButton7, StateAnimatorImageView animButton8, ImageView vipImage, ImageView vipRingImage, LinearLayout errorOtherLayout, LinearLayout bottomLayout, TextView errorOtherText, TextView errorSelfText, TrumpetQueueView queueView, RechargeView rechargeView, MessageChatRecycleView chatRecycleView, TextView remainTimeText, FrameLayout remainTimeParent, TextView removeBlurText, ConstraintLayout rootConstraint, SwitchBox blurSwitch, Space space, StickerView stickerView, LinearLayout topBar, FrameLayout topContainer, TopupView topUpView, ConstraintLayout topView, TextView blurText, TextView blurHintText, TextView currentTimeText, TextView nameText, TextView reportHintText, TextView skipText, View bottomMask, FrameLayout videoFull, FrameLayout videoFullBlur, View videoFullMask, View videoMask, FrameLayout videoReplayBlur, FrameLayout videoWidget, View videoWidgetMask, android.widget.Space viewSpace, ImageView closeImage, PrivateChatView vipChatView, LinearLayout widgetsContent) {
      // localFieldCount is the number of observed fields. LiveRoomBinding passes 0 because it
      // observes none.
      super(bindingComponent, root, localFieldCount);
      this.animContainer = animContainer;
      this.askGiftImageView = askGiftImageView;
      this.askGiftSendView = askGiftSendView;
      this.askGiftTextView = askGiftTextView;
      this.askGiftView = askGiftView;
      this.countDownView = countDownView;
      this.cvAvatar = cvAvatar;
      this.emojiView = emojiView;
      this.flGiftAnimator = flGiftAnimator;
      this.floatLayout = floatLayout;
      this.followView = followView;
      this.giftsView = giftsView;
      this.huntingBlurTips = huntingBlurTips;
      this.huntingCountDown = huntingCountDown;
      this.giftCountText = giftCountText;
      this.huntingRemoveFog = huntingRemoveFog;
      this.inputView = inputView;
      this.avatarImage = avatarImage;
      this.animButton1 = animButton1;
      this.animButton2 = animButton2;
      this.animButton3 = animButton3;
      this.animButton4 = animButton4;
      this.giftAnimatorImage = giftAnimatorImage;
      this.animButton5 = animButton5;
      this.animButton6 = animButton6;
      this.animButton7 = animButton7;
      this.animButton8 = animButton8;
      this.vipImage = vipImage;
      this.vipRingImage = vipRingImage;
      this.errorOtherLayout = errorOtherLayout;
      this.bottomLayout = bottomLayout;
      this.errorOtherText = errorOtherText;
      this.errorSelfText = errorSelfText;
      this.queueView = queueView;
      this.rechargeView = rechargeView;
      this.chatRecycleView = chatRecycleView;
      this.remainTimeText = remainTimeText;
      this.remainTimeParent = remainTimeParent;
      this.removeBlurText = removeBlurText;
      this.rootConstraint = rootConstraint;
      this.blurSwitch = blurSwitch;
      this.space = space;
      this.stickerView = stickerView;
      this.topBar = topBar;
      this.topContainer = topContainer;
      this.topUpView = topUpView;
      this.topView = topView;
      this.blurText = blurText;
      this.blurHintText = blurHintText;
      this.currentTimeText = currentTimeText;
      this.nameText = nameText;
      this.reportHintText = reportHintText;
      this.skipText = skipText;
      this.bottomMask = bottomMask;
      this.videoFull = videoFull;
      this.videoFullBlur = videoFullBlur;
      this.videoFullMask = videoFullMask;
      this.videoMask = videoMask;
      this.videoReplayBlur = videoReplayBlur;
      this.videoWidget = videoWidget;
      this.videoWidgetMask = videoWidgetMask;
      this.viewSpace = viewSpace;
      this.closeImage = closeImage;
      this.vipChatView = vipChatView;
      this.widgetsContent = widgetsContent;
   }

   /**
    * LiveRoomBinding stores the fragment, marks the item bit dirty, announces the change and
    * schedules a rebind. Passing null makes the next bind clear the close button's listener.
    */
   public abstract void setItem(AbstractLiveCallFragment item);
}
