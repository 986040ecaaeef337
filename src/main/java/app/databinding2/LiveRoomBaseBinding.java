/*
 * Gathers the views of the live call screen in one abstract binding, so screen code can reach them
 * as fields. Views arrive in two ways. The final fields are filled from constructor arguments that
 * a concrete subclass takes from its mapped slot array. The non-final fields are looked up with
 * findViewById on the root during construction, and they stay null when the inflated layout has no
 * view with that id. The subclass implements setItem to store the call fragment and schedule a
 * rebind, while setClickHandler stores a listener and requests a rebind itself.
 */
package app.databinding2;

import com.live.videochat.india.R;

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
import androidx.recyclerview.widget.RecyclerView;
import com.live.videochat.module.live.view.AbsWidgetView;

/**
 * Extends ViewDataBinding, so executeBindings, hasPendingBindings, invalidateAll, onFieldChange
 * and setVariable stay abstract here and are supplied by the concrete binding, along with setItem.
 */
public abstract class LiveRoomBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View cancelButton;
   /**
    * Each non-final field is assigned once in the constructor by an id lookup. A field whose id is
    * absent from the inflated layout holds null, so callers must check it before use; the fields
    * can also be reassigned later because they are not final.
    */
   public FrameLayout countdownLayout;
   public TextView countdownText;
   public View connectingView;
   public View rootView;
   public View statusView;

   // views other parts' screens reach by id
   public TextView ageText;
   public View messageItem;

   // views other parts' screens reach by id
   public ImageView avatarView;
   /**
    * These four are typed as the shared widget base class, so the back, bottom panel, more and
    * timer views can be any of its subclasses. A view of an unrelated class under one of these ids
    * makes the constructor's cast throw ClassCastException.
    */
   public AbsWidgetView backView;
   public FrameLayout bottomBar;
   public AbsWidgetView bottomPanel;
   public FrameLayout callingLayout;
   /**
    * Plain View fields such as this one accept any widget under their id and need no cast, so they
    * never throw on a type mismatch.
    */
   public View contentView;
   public FrameLayout emojiAnimContainer;
   public FrameLayout emoticonLayout;
   public View extraView;
   public FloatLayout floatController;
   public FloatLayout floatView;
   public View giftGuideView;
   public TextView giftTitle;
   public GiftsView giftView;
   public FrameLayout inputArea;
   /**
    * inputHolder, messageInputView and inputView share the VideoChatInputView type but are
    * separate fields. Only inputView comes from a constructor argument; the other two come from id
    * lookups and may be null.
    */
   public VideoChatInputView inputHolder;
   public ImageView ivCameraSwitch;
   public ImageView ivEmoji;
   public ImageView ivFilter;
   public ImageView ivGif;
   public ImageView ivGift;
   public ImageView ivMenu;
   public ImageView ivMessage;
   public ImageView ivReport;
   public ImageView ivSticker;
   public FrameLayout localContainer;
   public VideoChatInputView messageInputView;
   public AbsWidgetView moreView;
   public TextView propNameText;
   public FrameLayout remoteContainer;
   public FrameLayout ringActionLayout;
   public FrameLayout ringInfoLayout;
   public RippleBackground rippleView;
   /**
    * rvMessages is found by id and is separate from chatRecycleView, which the subclass supplies
    * from its slot array; the same split applies to sbBlur and blurSwitch, and to tvBlur and
    * blurText.
    */
   public RecyclerView rvMessages;
   public SwitchBox sbBlur;
   public ImageView slideImage;
   public FrameLayout slidePanel;
   public StickerView stickerHolder;
   public AbsWidgetView timerView;
   public TextView tvBlur;
   public TextView tvCallTime;
   public TextView tvGiftGuide;
   public FrameLayout videoContainer;
   public ImageView videoCover;
   public ImageView videoWidgetCover;
   public ImageView vipBadge;
   /**
    * The VIP charge and entry views are kept as plain View, so only View methods are available
    * without a cast at the call site.
    */
   public View vipChargeView;
   public View vipEntryView;
   public TextView vipHint;



   /**
    * The final fields below are set only from constructor arguments. The constructor's parameter
    * order differs from the field order here, so a subclass must pass its slots in parameter
    * order; a slot passed in the wrong position lands in the wrong field or fails at the
    * subclass's own cast.
    */
   public final FrameLayout animContainer;
   /**
    * animButton1 to animButton8 are StateAnimatorImageView, so the binding pass can replace their
    * state list animators through setStateListAnimatorCompat.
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
   public final Space viewSpace;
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
    * Written by the subclass's setItem and read during its binding pass. It is null until setItem
    * is first called.
    */
   public AbstractLiveCallFragment item;

   /**
    * localFieldCount goes to the base binding as the number of observed fields; the shown subclass
    * passes 0 because it observes none. Every view argument is stored as given, with no null
    * checks.
    */
   public LiveRoomBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout animContainer, ImageView askGiftImageView, TextView askGiftSendView, TextView askGiftTextView, FrameLayout askGiftView, CountDownView countDownView, RippleBackground cvAvatar, EmojisView emojiView, FrameLayout flGiftAnimator, FloatLayout floatLayout, ImageView followView, GiftsView giftsView, LinearLayout huntingBlurTips, LinearLayout huntingCountDown, TextView giftCountText, TextView huntingRemoveFog, VideoChatInputView inputView, RoundedImageView avatarImage, StateAnimatorImageView animButton1, StateAnimatorImageView animButton2, StateAnimatorImageView animButton3, StateAnimatorImageView animButton4, ImageView giftAnimatorImage, StateAnimatorImageView animButton5, StateAnimatorImageView animButton6, StateAnimatorImageView animButton7, StateAnimatorImageView animButton8, ImageView vipImage, ImageView vipRingImage, LinearLayout errorOtherLayout, LinearLayout bottomLayout, TextView errorOtherText, TextView errorSelfText, TrumpetQueueView queueView, RechargeView rechargeView, MessageChatRecycleView chatRecycleView, TextView remainTimeText, FrameLayout remainTimeParent, TextView removeBlurText, ConstraintLayout rootConstraint, SwitchBox blurSwitch, Space space, StickerView stickerView, LinearLayout topBar, FrameLayout topContainer, TopupView topUpView, ConstraintLayout topView, TextView blurText, TextView blurHintText, TextView currentTimeText, TextView nameText, TextView reportHintText, TextView skipText, View bottomMask, FrameLayout videoFull, FrameLayout videoFullBlur, View videoFullMask, View videoMask, FrameLayout videoReplayBlur, FrameLayout videoWidget, View videoWidgetMask, Space viewSpace, ImageView closeImage, PrivateChatView vipChatView, LinearLayout widgetsContent) {
      super(bindingComponent, root, localFieldCount);
      // findViewById searches root and all of its descendants, so these lookups see the whole
      // inflated hierarchy, including views that are also held in final fields.
      this.cancelButton = root.findViewById(R.id.cancel_button);
      // A cast of a missing view passes null through unchanged; only a view of a different class
      // under the id throws.
      this.countdownLayout = (FrameLayout) root.findViewById(R.id.countdown_layout);
      this.countdownText = (TextView) root.findViewById(R.id.countdown_text);
      this.connectingView = root.findViewById(R.id.connecting_view);
      this.rootView = root.findViewById(R.id.root_view);
      this.statusView = root.findViewById(R.id.status_view);
      this.ageText = (TextView) root.findViewById(R.id.age_text);
      this.messageItem = root.findViewById(R.id.message_item);
      this.avatarView = (ImageView) root.findViewById(R.id.avatar_view);
      this.backView = (AbsWidgetView) root.findViewById(R.id.back_view);
      this.bottomBar = (FrameLayout) root.findViewById(R.id.bottom_bar);
      this.bottomPanel = (AbsWidgetView) root.findViewById(R.id.bottom_panel);
      this.callingLayout = (FrameLayout) root.findViewById(R.id.calling_layout);
      this.contentView = root.findViewById(R.id.content_view);
      this.emojiAnimContainer = (FrameLayout) root.findViewById(R.id.emoji_anim_container);
      this.emoticonLayout = (FrameLayout) root.findViewById(R.id.emoticon_layout);
      this.extraView = root.findViewById(R.id.extra_view);
      this.floatController = (FloatLayout) root.findViewById(R.id.float_controller);
      this.floatView = (FloatLayout) root.findViewById(R.id.float_view);
      this.giftGuideView = root.findViewById(R.id.gift_guide_view);
      this.giftTitle = (TextView) root.findViewById(R.id.gift_title);
      // the layout's one gift panel (gifts_view): its pages are fragments in the first view_pager of the screen
      this.giftView = giftsView;
      // Lookups that share an id with a mapped slot return the same view object the subclass
      // passed in, because both come from the same inflated tree.
      this.inputArea = (FrameLayout) root.findViewById(R.id.input_area);
      this.inputHolder = (VideoChatInputView) root.findViewById(R.id.input_holder);
      this.ivCameraSwitch = (ImageView) root.findViewById(R.id.iv_camera_switch);
      this.ivEmoji = (ImageView) root.findViewById(R.id.iv_emoji);
      this.ivFilter = (ImageView) root.findViewById(R.id.iv_filter);
      this.ivGif = (ImageView) root.findViewById(R.id.iv_gif);
      this.ivGift = (ImageView) root.findViewById(R.id.iv_gift);
      this.ivMenu = (ImageView) root.findViewById(R.id.iv_menu);
      this.ivMessage = (ImageView) root.findViewById(R.id.iv_message);
      this.ivReport = (ImageView) root.findViewById(R.id.iv_report);
      this.ivSticker = (ImageView) root.findViewById(R.id.iv_sticker);
      this.localContainer = (FrameLayout) root.findViewById(R.id.local_container);
      this.messageInputView = (VideoChatInputView) root.findViewById(R.id.message_input_view);
      this.moreView = (AbsWidgetView) root.findViewById(R.id.more_view);
      this.propNameText = (TextView) root.findViewById(R.id.prop_name_text);
      this.remoteContainer = (FrameLayout) root.findViewById(R.id.remote_container);
      this.ringActionLayout = (FrameLayout) root.findViewById(R.id.ring_action_layout);
      this.ringInfoLayout = (FrameLayout) root.findViewById(R.id.ring_info_layout);
      this.rippleView = (RippleBackground) root.findViewById(R.id.ripple_view);
      this.rvMessages = (RecyclerView) root.findViewById(R.id.rv_messages);
      this.sbBlur = (SwitchBox) root.findViewById(R.id.sb_blur);
      this.slideImage = (ImageView) root.findViewById(R.id.slide_image);
      this.slidePanel = (FrameLayout) root.findViewById(R.id.slide_panel);
      this.stickerHolder = (StickerView) root.findViewById(R.id.sticker_holder);
      this.timerView = (AbsWidgetView) root.findViewById(R.id.timer_view);
      this.tvBlur = (TextView) root.findViewById(R.id.tv_blur);
      this.tvCallTime = (TextView) root.findViewById(R.id.tv_call_time);
      this.tvGiftGuide = (TextView) root.findViewById(R.id.tv_gift_guide);
      this.videoContainer = (FrameLayout) root.findViewById(R.id.video_container);
      this.videoCover = (ImageView) root.findViewById(R.id.video_cover);
      this.videoWidgetCover = (ImageView) root.findViewById(R.id.video_widget_cover);
      this.vipBadge = (ImageView) root.findViewById(R.id.vip_badge);
      this.vipChargeView = root.findViewById(R.id.vip_charge_view);
      this.vipEntryView = root.findViewById(R.id.vip_entry_view);
      this.vipHint = (TextView) root.findViewById(R.id.vip_hint);
      // From here on each final field takes its matching argument unchanged, so any null a
      // subclass passes stays null in that field for the life of the binding.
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
      // giftsView and giftView now refer to the same GiftsView instance. giftView is non-final and
      // can be repointed later without affecting giftsView.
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
    * The concrete binding stores the fragment in item, raises its dirty bit and requests a rebind,
    * so views bound in the next pass act on that fragment.
    */
   public abstract void setItem(AbstractLiveCallFragment item);

   /** Click handler variable (TermsOfServiceDialog passes itself). */
   public View.OnClickListener clickHandler;

   /**
    * Stores the listener and then calls requestRebind, which schedules the subclass's binding
    * pass. No dirty bit is raised here, so that pass runs with whatever bits are already pending.
    */
   public void setClickHandler(View.OnClickListener clickHandler) {
      this.clickHandler = clickHandler;
      requestRebind();
   }
}
