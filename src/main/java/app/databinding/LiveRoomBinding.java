package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.widget.Space;

import com.live.videochat.module.chat.content.MessageChatRecycleView;
import com.live.videochat.module.live.fragment.LiveCallFragment;
import com.live.videochat.module.live.view.CountDownView;
import com.live.videochat.module.live.view.EmojisView;
import com.live.videochat.module.live.view.GiftsView;
import com.live.videochat.module.live.view.RechargeView;
import com.live.videochat.module.live.view.StickerView;
import com.live.videochat.module.live.view.TopupView;
import com.live.videochat.module.live.view.VideoChatInputView;
import com.live.videochat.ui.widgets.FloatLayout;
import com.live.videochat.ui.widgets.PrivateChatView;
import com.live.videochat.ui.widgets.RippleBackground;
import com.live.videochat.ui.widgets.SwitchBox;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorImageView;

/**
 * Abstract holder for the live call screen's views plus one fragment variable. A subclass supplies
 * the views and implements setFragment.
 */
public abstract class LiveRoomBinding extends ViewDataBinding {
   // views other parts' screens reach by id (views helper 3)
   public android.view.View loadingView;
   public android.view.View videoView;
   public android.widget.FrameLayout widgetPanel;

   // views other parts' screens reach by id (views helper 3)
   public android.view.View connectingView;
   public android.view.View continueButton;
   public android.widget.ImageView followView;
   public android.view.View textView3;

   // views other parts' screens reach by id (views helper 3)
   public android.view.View anchorView;
   public android.widget.ImageView animationImage;
   public android.widget.FrameLayout animationLayout;
   public android.widget.ImageView avatarImage;
   public android.widget.ImageView avatarView;
   public com.live.videochat.ui.widgets.BeautyView beautyPanel;
   public android.widget.FrameLayout blurContainer;
   public com.live.videochat.ui.widgets.SwitchBox blurSwitch;
   public android.widget.FrameLayout bottomBar;
   public com.live.videochat.module.live.view.AbsWidgetView bottomPanel;
   public android.view.View cameraSwitchButton;
   public com.live.videochat.module.live.view.VideoChatInputView chatPanel;
   public android.widget.TextView durationText;
   public android.view.View emojiButton;
   public android.widget.FrameLayout emojiContainer;
   public com.live.videochat.module.live.view.EmojisView emojiPanel;
   public android.view.View fadeView;
   public com.live.videochat.module.live.view.StickerView firstTab;
   public com.live.videochat.ui.widgets.FloatLayout floatView;
   public android.view.View giftButton;
   public android.widget.TextView giftGuideView;
   public com.live.videochat.module.live.view.GiftsView giftPanel;
   public com.live.videochat.module.live.view.GiftsView giftWidget;
   public android.view.View guideView;
   public android.view.View headerView;
   public com.live.videochat.module.live.view.VideoChatInputView inputView;
   public android.widget.FrameLayout localContainer;
   public android.view.View messageButton;
   public androidx.recyclerview.widget.RecyclerView messageList;
   public com.live.videochat.module.live.view.VideoChatInputView messagePanel;
   public android.view.View mirrorView;
   public android.view.View panelView;
   public android.widget.TextView priceText;
   public com.live.videochat.module.live.view.GiftsView propPanel;
   public android.widget.FrameLayout remoteContainer;
   public android.view.View reportButton;
   public android.view.View rippleColor;
   public android.widget.FrameLayout rippleFrame;
   public com.live.videochat.ui.widgets.RippleBackground rippleView;
   public android.view.View scaleView;
   public com.live.videochat.module.live.view.GiftsView secondTab;
   public android.widget.FrameLayout settingsPanel;
   public android.view.View slideView;
   public android.view.View sliderView;
   public android.view.View stickerButton;
   public android.view.View swappedMirrorView;
   public android.view.View tagView;
   public com.live.videochat.module.live.view.EmojisView thirdTab;
   public com.live.videochat.module.live.view.AbsWidgetView timerView;
   public android.widget.LinearLayout topBar;
   public android.widget.FrameLayout topPanel;
   public android.widget.FrameLayout videoContainer;
   public android.widget.FrameLayout videoWidget;
   public android.widget.ImageView vipBadge;
   public android.view.View vipTag;
   public android.view.View waitingTip;
   public android.view.View waitingView;
   public android.widget.FrameLayout widgetContainer;
   public android.widget.FrameLayout widgetFrame;
   public android.widget.ImageView widgetImage;
   public android.view.View widgetView;

    public StateAnimatorImageView actionButton1;
    public StateAnimatorImageView actionButton2;
    public StateAnimatorImageView actionButton3;
    public StateAnimatorImageView actionButton4;
    public StateAnimatorImageView actionButton5;
    public StateAnimatorImageView actionButton6;
    public StateAnimatorImageView actionButton7;
    public StateAnimatorImageView actionButton8;
    public android.view.View bottomMask;
    public android.widget.FrameLayout contentLayout;
    public android.view.View heightScaledView;
    public android.widget.TextView maxWidthText;
    public android.widget.TextView vipChatButton;
    public android.view.View widthScaledView;

    public LiveCallFragment fragment;


    /**
     * Not final and not assigned by the constructor, so it stays null until it is set.
     */
    public LiveCallFragment mFragment;
    public final FrameLayout dialContainer;
    public final ImageView ivBack;
    public final TextView tvBalance;
    public final TextView tvCallTime;
    public final FrameLayout flBalance;
    public final CountDownView countDownView;
    public final RippleBackground ripple;
    public final EmojisView emojisView;
    public final FrameLayout giftContainer;
    public final FloatLayout floatLayout;
    public final ImageView ivRecharge;
    public final GiftsView giftsView;
    public final LinearLayout llBalance;
    public final LinearLayout llCallConnected;
    public final TextView tvFollow;
    public final TextView tvGoldShort;
    public final VideoChatInputView videoChatInputView;
    public final RoundedImageView rvOwner;
    public final StateAnimatorImageView ivCameraTurnOn;
    public final StateAnimatorImageView ivCameraTurnOnTint;
    public final StateAnimatorImageView ivMicOff;
    public final StateAnimatorImageView ivMicOffTint;
    public final ImageView ivSwitchCamera;
    public final StateAnimatorImageView ivEmoji;
    public final StateAnimatorImageView ivGift;
    public final StateAnimatorImageView ivHangUp;
    public final StateAnimatorImageView ivSticker;
    public final ImageView ivFollow;
    public final ImageView ivGoldShort;
    public final LinearLayout llCallTime;
    public final LinearLayout llFollow;
    public final TextView tvGoldShortTips;
    public final TextView tvName;
    public final RechargeView rechargeView;
    public final MessageChatRecycleView messageRecyclerView;
    public final TextView tvTips;
    public final FrameLayout remoteVideoContainer;
    public final TextView tvTopupGold;
    public final ConstraintLayout callingContainer;
    public final SwitchBox switchBox;
    public final StickerView stickerView;
    public final FrameLayout rootFrame;
    public final TopupView topupView;
    public final TextView tvTopupHint;
    public final TextView tvTopupSubGold;
    public final TextView tvWalletDesc;
    public final TextView tvWalletDiscount;
    public final TextView tvWalletName;
    public final TextView tvStatus;
    public final View bottomDivider;
    public final FrameLayout localVideoContainer;
    public final View topDivider;
    public final View walletDivider;
    public final FrameLayout overlayContainer;
    public final View maskView;
    /**
     * This is the androidx.legacy Space, not android.widget.Space; a caller passing the other
     * class will not compile.
     */
    public final Space guideStart;
    public final ImageView ivWallet;
    public final PrivateChatView rvChat;
    public final LinearLayout llTopUpTips;

    /**
     * Views are passed by position. Many parameters share a type (ivMicOff and ivMicOffTint,
     * ivCameraTurnOn and ivCameraTurnOnTint, and the many TextViews, FrameLayouts and plain
     * Views). Reordering them here or in the caller still compiles but swaps the fields.
     */
    public LiveRoomBinding(Object bindingComponent, View root, FrameLayout dialContainer, ImageView ivBack,
            TextView tvBalance, TextView tvCallTime, FrameLayout flBalance, CountDownView countDownView,
            RippleBackground ripple, EmojisView emojisView, FrameLayout giftContainer, FloatLayout floatLayout,
            ImageView ivRecharge, GiftsView giftsView, LinearLayout llBalance, LinearLayout llCallConnected,
            TextView tvFollow, TextView tvGoldShort, VideoChatInputView videoChatInputView, RoundedImageView rvOwner,
            StateAnimatorImageView ivCameraTurnOn, StateAnimatorImageView ivCameraTurnOnTint,
            StateAnimatorImageView ivMicOff, StateAnimatorImageView ivMicOffTint, ImageView ivSwitchCamera,
            StateAnimatorImageView ivEmoji, StateAnimatorImageView ivGift, StateAnimatorImageView ivHangUp,
            StateAnimatorImageView ivSticker, ImageView ivFollow, ImageView ivGoldShort, LinearLayout llCallTime,
            LinearLayout llFollow, TextView tvGoldShortTips, TextView tvName, RechargeView rechargeView,
            MessageChatRecycleView messageRecyclerView, TextView tvTips, FrameLayout remoteVideoContainer,
            TextView tvTopupGold, ConstraintLayout callingContainer, SwitchBox switchBox, StickerView stickerView,
            FrameLayout rootFrame, TopupView topupView, TextView tvTopupHint, TextView tvTopupSubGold,
            TextView tvWalletDesc, TextView tvWalletDiscount, TextView tvWalletName, TextView tvStatus,
            View bottomDivider, FrameLayout localVideoContainer, View topDivider, View walletDivider,
            FrameLayout overlayContainer, View maskView, Space guideStart, ImageView ivWallet, PrivateChatView rvChat,
            LinearLayout llTopUpTips) {
        // No local observable slots are reserved, so onFieldChange in a subclass has nothing to
        // watch.
        super(bindingComponent, root, 0);
      this.loadingView = (android.view.View) root.findViewById(R.id.loading_view);
      this.videoView = (android.view.View) root.findViewById(R.id.video_view);
      this.widgetPanel = (android.widget.FrameLayout) root.findViewById(R.id.widget_panel);
        this.connectingView = (android.view.View) root.findViewById(R.id.connecting_view);
        this.continueButton = (android.view.View) root.findViewById(R.id.continue_button);
        this.followView = (android.widget.ImageView) root.findViewById(R.id.follow_view);
        this.textView3 = (android.view.View) root.findViewById(R.id.text_view3);
        this.anchorView = (android.view.View) root.findViewById(R.id.anchor_view);
        this.animationImage = (android.widget.ImageView) root.findViewById(R.id.animation_image);
        this.animationLayout = (android.widget.FrameLayout) root.findViewById(R.id.animation_layout);
        this.avatarImage = (android.widget.ImageView) root.findViewById(R.id.avatar_image);
        this.avatarView = (android.widget.ImageView) root.findViewById(R.id.avatar_view);
        this.beautyPanel = (com.live.videochat.ui.widgets.BeautyView) root.findViewById(R.id.beauty_panel);
        this.blurContainer = (android.widget.FrameLayout) root.findViewById(R.id.blur_container);
        this.blurSwitch = (com.live.videochat.ui.widgets.SwitchBox) root.findViewById(R.id.blur_switch);
        this.bottomBar = (android.widget.FrameLayout) root.findViewById(R.id.bottom_bar);
        this.bottomPanel = (com.live.videochat.module.live.view.AbsWidgetView) root.findViewById(R.id.bottom_panel);
        this.cameraSwitchButton = (android.view.View) root.findViewById(R.id.camera_switch_button);
        this.chatPanel = (com.live.videochat.module.live.view.VideoChatInputView) root.findViewById(R.id.chat_panel);
        this.durationText = (android.widget.TextView) root.findViewById(R.id.duration_text);
        this.emojiButton = (android.view.View) root.findViewById(R.id.emoji_button);
        this.emojiContainer = (android.widget.FrameLayout) root.findViewById(R.id.emoji_container);
        this.emojiPanel = (com.live.videochat.module.live.view.EmojisView) root.findViewById(R.id.emoji_panel);
        this.fadeView = (android.view.View) root.findViewById(R.id.fade_view);
        this.firstTab = (com.live.videochat.module.live.view.StickerView) root.findViewById(R.id.first_tab);
        this.floatView = (com.live.videochat.ui.widgets.FloatLayout) root.findViewById(R.id.float_view);
        this.giftButton = (android.view.View) root.findViewById(R.id.gift_button);
        this.giftGuideView = (android.widget.TextView) root.findViewById(R.id.gift_guide_view);
        this.giftPanel = (com.live.videochat.module.live.view.GiftsView) root.findViewById(R.id.gift_panel);
        this.giftWidget = (com.live.videochat.module.live.view.GiftsView) root.findViewById(R.id.gift_widget);
        this.guideView = (android.view.View) root.findViewById(R.id.guide_view);
        this.headerView = (android.view.View) root.findViewById(R.id.header_view);
        this.inputView = (com.live.videochat.module.live.view.VideoChatInputView) root.findViewById(R.id.input_view);
        this.localContainer = (android.widget.FrameLayout) root.findViewById(R.id.local_container);
        this.messageButton = (android.view.View) root.findViewById(R.id.message_button);
        this.messageList = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.message_list);
        this.messagePanel = (com.live.videochat.module.live.view.VideoChatInputView) root.findViewById(R.id.message_panel);
        this.mirrorView = (android.view.View) root.findViewById(R.id.mirror_view);
        this.panelView = (android.view.View) root.findViewById(R.id.panel_view);
        this.priceText = (android.widget.TextView) root.findViewById(R.id.price_text);
        this.propPanel = (com.live.videochat.module.live.view.GiftsView) root.findViewById(R.id.prop_panel);
        this.remoteContainer = (android.widget.FrameLayout) root.findViewById(R.id.remote_container);
        this.reportButton = (android.view.View) root.findViewById(R.id.report_button);
        this.rippleColor = (android.view.View) root.findViewById(R.id.ripple_color);
        this.rippleFrame = (android.widget.FrameLayout) root.findViewById(R.id.ripple_frame);
        this.rippleView = (com.live.videochat.ui.widgets.RippleBackground) root.findViewById(R.id.ripple_view);
        this.scaleView = (android.view.View) root.findViewById(R.id.scale_view);
        this.secondTab = (com.live.videochat.module.live.view.GiftsView) root.findViewById(R.id.second_tab);
        this.settingsPanel = (android.widget.FrameLayout) root.findViewById(R.id.settings_panel);
        this.slideView = (android.view.View) root.findViewById(R.id.slide_view);
        this.sliderView = (android.view.View) root.findViewById(R.id.slider_view);
        this.stickerButton = (android.view.View) root.findViewById(R.id.sticker_button);
        this.swappedMirrorView = (android.view.View) root.findViewById(R.id.swapped_mirror_view);
        this.tagView = (android.view.View) root.findViewById(R.id.tag_view);
        this.thirdTab = (com.live.videochat.module.live.view.EmojisView) root.findViewById(R.id.third_tab);
        this.timerView = (com.live.videochat.module.live.view.AbsWidgetView) root.findViewById(R.id.timer_view);
        this.topBar = (android.widget.LinearLayout) root.findViewById(R.id.top_bar);
        this.topPanel = (android.widget.FrameLayout) root.findViewById(R.id.top_panel);
        this.videoContainer = (android.widget.FrameLayout) root.findViewById(R.id.video_container);
        this.videoWidget = (android.widget.FrameLayout) root.findViewById(R.id.video_widget);
        this.vipBadge = (android.widget.ImageView) root.findViewById(R.id.vip_badge);
        this.vipTag = (android.view.View) root.findViewById(R.id.vip_tag);
        this.waitingTip = (android.view.View) root.findViewById(R.id.waiting_tip);
        this.waitingView = (android.view.View) root.findViewById(R.id.waiting_view);
        this.widgetContainer = (android.widget.FrameLayout) root.findViewById(R.id.widget_container);
        this.widgetFrame = (android.widget.FrameLayout) root.findViewById(R.id.widget_frame);
        this.widgetImage = (android.widget.ImageView) root.findViewById(R.id.widget_image);
        this.widgetView = (android.view.View) root.findViewById(R.id.widget_view);
        // Every view field is final and assigned once here. Field order above differs from
        // parameter order, so a new view needs a field, a parameter and an assignment kept in
        // step.
        this.dialContainer = dialContainer;
        this.ivBack = ivBack;
        this.tvBalance = tvBalance;
        this.tvCallTime = tvCallTime;
        this.flBalance = flBalance;
        this.countDownView = countDownView;
        this.ripple = ripple;
        this.emojisView = emojisView;
        this.giftContainer = giftContainer;
        this.floatLayout = floatLayout;
        this.ivRecharge = ivRecharge;
        this.giftsView = giftsView;
        this.llBalance = llBalance;
        this.llCallConnected = llCallConnected;
        this.tvFollow = tvFollow;
        this.tvGoldShort = tvGoldShort;
        this.videoChatInputView = videoChatInputView;
        this.rvOwner = rvOwner;
        this.ivCameraTurnOn = ivCameraTurnOn;
        this.ivCameraTurnOnTint = ivCameraTurnOnTint;
        this.ivMicOff = ivMicOff;
        this.ivMicOffTint = ivMicOffTint;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivEmoji = ivEmoji;
        this.ivGift = ivGift;
        this.ivHangUp = ivHangUp;
        this.ivSticker = ivSticker;
        this.ivFollow = ivFollow;
        this.ivGoldShort = ivGoldShort;
        this.llCallTime = llCallTime;
        this.llFollow = llFollow;
        this.tvGoldShortTips = tvGoldShortTips;
        this.tvName = tvName;
        this.rechargeView = rechargeView;
        this.messageRecyclerView = messageRecyclerView;
        this.tvTips = tvTips;
        this.remoteVideoContainer = remoteVideoContainer;
        this.tvTopupGold = tvTopupGold;
        this.callingContainer = callingContainer;
        this.switchBox = switchBox;
        this.stickerView = stickerView;
        this.rootFrame = rootFrame;
        this.topupView = topupView;
        this.tvTopupHint = tvTopupHint;
        this.tvTopupSubGold = tvTopupSubGold;
        this.tvWalletDesc = tvWalletDesc;
        this.tvWalletDiscount = tvWalletDiscount;
        this.tvWalletName = tvWalletName;
        this.tvStatus = tvStatus;
        this.bottomDivider = bottomDivider;
        this.localVideoContainer = localVideoContainer;
        this.topDivider = topDivider;
        this.walletDivider = walletDivider;
        this.overlayContainer = overlayContainer;
        this.maskView = maskView;
        this.guideStart = guideStart;
        this.ivWallet = ivWallet;
        this.rvChat = rvChat;
        this.llTopUpTips = llTopUpTips;
    }

    /**
     * Implemented by the concrete binding. mFragment is public, so writing it directly skips
     * whatever this setter does.
     */
    public abstract void setFragment(LiveCallFragment fragment);
}
