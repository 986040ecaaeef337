/*
 * Holds the views of a live call screen for a subclass that supplies the fragment setter. The
 * constructor fills two groups: non-final fields looked up by id under the root with findViewById,
 * and final fields copied from its arguments in declaration order. A third group, actionButton1
 * through widthScaledView plus the two LiveCallFragment fields, is not touched here and stays null
 * until assigned from outside. Looked-up fields may also be null, since findViewById returns null
 * when no view under the root carries that id.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import com.live.videochat.module.live.view.AbsWidgetView;
import com.live.videochat.ui.widgets.BeautyView;

/**
 * Abstract, so the concrete subclass supplies setFragment and the base's abstract lifecycle
 * methods such as executeBindings.
 */
public abstract class LiveRoomBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View loadingView;
   public View videoView;
   public FrameLayout widgetPanel;

   // views other parts' screens reach by id
   public View cancelButton;
   /**
    * connectingView, continueButton and cancelButton are kept as plain View, so clicks or
    * visibility can be handled without a cast.
    */
   public View connectingView;
   public View continueButton;
   /**
    * followView is the only ImageView in this group and is cast at lookup time.
    */
   public ImageView followView;
   public View textView3;

   // views other parts' screens reach by id
   public View anchorView;
   /**
    * Many of these share a type with a constructor-supplied field, such as rippleView and ripple,
    * or chatPanel and videoChatInputView. Because they are looked up separately, they need not be
    * the same instance, so check which one a caller uses before changing either.
    */
   public ImageView animationImage;
   public FrameLayout animationLayout;
   public ImageView avatarImage;
   public ImageView avatarView;
   public BeautyView beautyPanel;
   public FrameLayout blurContainer;
   public SwitchBox blurSwitch;
   public FrameLayout bottomBar;
   /**
    * bottomPanel and timerView are typed AbsWidgetView, so the cast accepts any subclass of it
    * found under those ids.
    */
   public AbsWidgetView bottomPanel;
   public View cameraSwitchButton;
   public VideoChatInputView chatPanel;
   public TextView durationText;
   public View emojiButton;
   public FrameLayout emojiContainer;
   public EmojisView emojiPanel;
   public View fadeView;
   public StickerView firstTab;
   public FloatLayout floatView;
   public View giftButton;
   public TextView giftGuideView;
   /**
    * giftPanel, giftWidget, propPanel and secondTab are all GiftsView. firstTab is a StickerView
    * and thirdTab an EmojisView, so the three tab fields do not share one type.
    */
   public GiftsView giftPanel;
   public GiftsView giftWidget;
   public View guideView;
   public View headerView;
   public VideoChatInputView inputView;
   public FrameLayout localContainer;
   public View messageButton;
   public RecyclerView messageList;
   public VideoChatInputView messagePanel;
   public View mirrorView;
   public View panelView;
   public TextView priceText;
   public GiftsView propPanel;
   public FrameLayout remoteContainer;
   public View reportButton;
   public View rippleColor;
   public FrameLayout rippleFrame;
   public RippleBackground rippleView;
   public View scaleView;
   public GiftsView secondTab;
   public FrameLayout settingsPanel;
   public View slideView;
   public View sliderView;
   public View stickerButton;
   /**
    * swappedMirrorView and mirrorView use separate ids, and either can be null independently of
    * the other.
    */
   public View swappedMirrorView;
   public View tagView;
   public EmojisView thirdTab;
   public AbsWidgetView timerView;
   public LinearLayout topBar;
   public FrameLayout topPanel;
   public FrameLayout videoContainer;
   public FrameLayout videoWidget;
   public ImageView vipBadge;
   public View vipTag;
   public View waitingTip;
   public View waitingView;
   public FrameLayout widgetContainer;
   public FrameLayout widgetFrame;
   public ImageView widgetImage;
   public View widgetView;

    /**
     * These are not assigned by this class; each starts as null and, being public and non-final,
     * can be set by a caller.
     */
    public StateAnimatorImageView actionButton1;
    public StateAnimatorImageView actionButton2;
    public StateAnimatorImageView actionButton3;
    public StateAnimatorImageView actionButton4;
    public StateAnimatorImageView actionButton5;
    public StateAnimatorImageView actionButton6;
    public StateAnimatorImageView actionButton7;
    public StateAnimatorImageView actionButton8;
    /**
     * bottomMask through widthScaledView, like the action buttons, get no value from this
     * constructor.
     */
    public View bottomMask;
    public ConstraintLayout contentLayout;
    public View heightScaledView;
    public TextView maxWidthText;
    public ImageView vipChatButton;
    public View widthScaledView;

    /**
     * fragment and mFragment are both left null here; since setFragment is abstract, which of them
     * it stores into is up to the subclass.
     */
    public LiveCallFragment fragment;


    public LiveCallFragment mFragment;
    /**
     * The final fields below are set once in the constructor from its arguments and cannot be
     * replaced afterwards, unlike the lookup fields above.
     */
    public final FrameLayout dialContainer;
    public final ImageView ivBack;
    /**
     * tvBalance and tvCallTime are never written to in this class, so their content comes from
     * code holding the binding.
     */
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
    /**
     * ivCameraTurnOn/ivCameraTurnOnTint and ivMicOff/ivMicOffTint come as pairs of
     * StateAnimatorImageView; the constructor stores each one independently without relating them.
     */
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
    /**
     * rootFrame is an argument and is not compared with root; whether it is the same view depends
     * on the caller.
     */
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
     * guideStart is an android.widget.Space, which takes up layout room but draws nothing.
     */
    public final Space guideStart;
    public final ImageView ivWallet;
    public final PrivateChatView rvChat;
    public final LinearLayout llTopUpTips;

    /**
     * Takes every final view as an argument, in declaration order. Callers must keep exactly this
     * order, because many neighbouring parameters share a type (for example, several
     * StateAnimatorImageView arguments in a row), and a swap would compile but wire the wrong
     * view.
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
        // Zero local field slots, so no observable objects are tracked through the base's
        // field-change mechanism.
        super(bindingComponent, root, 0);
      // Each lookup searches root and its descendants and returns a match or null. A cast fails
      // with ClassCastException when the id belongs to a view of another type.
      this.loadingView = root.findViewById(R.id.loading_view);
      this.videoView = root.findViewById(R.id.video_view);
      this.widgetPanel = (FrameLayout) root.findViewById(R.id.widget_panel);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.connectingView = root.findViewById(R.id.connecting_view);
        this.continueButton = root.findViewById(R.id.continue_button);
        this.followView = (ImageView) root.findViewById(R.id.follow_view);
        this.textView3 = root.findViewById(R.id.text_view3);
        this.anchorView = root.findViewById(R.id.anchor_view);
        this.animationImage = (ImageView) root.findViewById(R.id.animation_image);
        this.animationLayout = (FrameLayout) root.findViewById(R.id.animation_layout);
        this.avatarImage = (ImageView) root.findViewById(R.id.avatar_image);
        // avatarImage and avatarView are both ImageView lookups under different ids.
        this.avatarView = (ImageView) root.findViewById(R.id.avatar_view);
        this.beautyPanel = (BeautyView) root.findViewById(R.id.beauty_panel);
        this.blurContainer = (FrameLayout) root.findViewById(R.id.blur_container);
        // blurSwitch is a SwitchBox looked up here, separate from the switchBox argument stored
        // further down.
        this.blurSwitch = (SwitchBox) root.findViewById(R.id.blur_switch);
        this.bottomBar = (FrameLayout) root.findViewById(R.id.bottom_bar);
        // The lookups are independent of each other, so their order does not matter and none
        // depends on another succeeding.
        this.bottomPanel = (AbsWidgetView) root.findViewById(R.id.bottom_panel);
        this.cameraSwitchButton = root.findViewById(R.id.camera_switch_button);
        this.chatPanel = (VideoChatInputView) root.findViewById(R.id.chat_panel);
        this.durationText = (TextView) root.findViewById(R.id.duration_text);
        this.emojiButton = root.findViewById(R.id.emoji_button);
        this.emojiContainer = (FrameLayout) root.findViewById(R.id.emoji_container);
        this.emojiPanel = (EmojisView) root.findViewById(R.id.emoji_panel);
        this.fadeView = root.findViewById(R.id.fade_view);
        this.firstTab = (StickerView) root.findViewById(R.id.first_tab);
        this.floatView = (FloatLayout) root.findViewById(R.id.float_view);
        this.giftButton = root.findViewById(R.id.gift_button);
        this.giftGuideView = (TextView) root.findViewById(R.id.gift_guide_view);
        this.giftPanel = (GiftsView) root.findViewById(R.id.gift_panel);
        this.giftWidget = (GiftsView) root.findViewById(R.id.gift_widget);
        this.guideView = root.findViewById(R.id.guide_view);
        this.headerView = root.findViewById(R.id.header_view);
        this.inputView = (VideoChatInputView) root.findViewById(R.id.input_view);
        this.localContainer = (FrameLayout) root.findViewById(R.id.local_container);
        this.messageButton = root.findViewById(R.id.message_button);
        // messageList is a plain RecyclerView, while the final messageRecyclerView argument is
        // typed MessageChatRecycleView.
        this.messageList = (RecyclerView) root.findViewById(R.id.message_list);
        this.messagePanel = (VideoChatInputView) root.findViewById(R.id.message_panel);
        this.mirrorView = root.findViewById(R.id.mirror_view);
        this.panelView = root.findViewById(R.id.panel_view);
        this.priceText = (TextView) root.findViewById(R.id.price_text);
        this.propPanel = (GiftsView) root.findViewById(R.id.prop_panel);
        this.remoteContainer = (FrameLayout) root.findViewById(R.id.remote_container);
        this.reportButton = root.findViewById(R.id.report_button);
        this.rippleColor = root.findViewById(R.id.ripple_color);
        // rippleColor is a plain View and rippleFrame a FrameLayout, both separate from rippleView
        // and the final ripple.
        this.rippleFrame = (FrameLayout) root.findViewById(R.id.ripple_frame);
        this.rippleView = (RippleBackground) root.findViewById(R.id.ripple_view);
        this.scaleView = root.findViewById(R.id.scale_view);
        this.secondTab = (GiftsView) root.findViewById(R.id.second_tab);
        this.settingsPanel = (FrameLayout) root.findViewById(R.id.settings_panel);
        this.slideView = root.findViewById(R.id.slide_view);
        this.sliderView = root.findViewById(R.id.slider_view);
        this.stickerButton = root.findViewById(R.id.sticker_button);
        this.swappedMirrorView = root.findViewById(R.id.swapped_mirror_view);
        this.tagView = root.findViewById(R.id.tag_view);
        this.thirdTab = (EmojisView) root.findViewById(R.id.third_tab);
        this.timerView = (AbsWidgetView) root.findViewById(R.id.timer_view);
        this.topBar = (LinearLayout) root.findViewById(R.id.top_bar);
        this.topPanel = (FrameLayout) root.findViewById(R.id.top_panel);
        // videoContainer and videoWidget are FrameLayout lookups, separate from the final
        // remoteVideoContainer and localVideoContainer arguments.
        this.videoContainer = (FrameLayout) root.findViewById(R.id.video_container);
        this.videoWidget = (FrameLayout) root.findViewById(R.id.video_widget);
        this.vipBadge = (ImageView) root.findViewById(R.id.vip_badge);
        this.vipTag = root.findViewById(R.id.vip_tag);
        this.waitingTip = root.findViewById(R.id.waiting_tip);
        this.waitingView = root.findViewById(R.id.waiting_view);
        this.widgetContainer = (FrameLayout) root.findViewById(R.id.widget_container);
        this.widgetFrame = (FrameLayout) root.findViewById(R.id.widget_frame);
        this.widgetImage = (ImageView) root.findViewById(R.id.widget_image);
        this.widgetView = root.findViewById(R.id.widget_view);
        // Argument fields are assigned after all lookups; the two groups share no state, so this
        // order has no effect on the results.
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
        // videoChatInputView is a fourth VideoChatInputView reference, alongside chatPanel,
        // inputView and messagePanel.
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
        // callingContainer is a ConstraintLayout, as is the non-final contentLayout, which this
        // constructor leaves null.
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
        // rvChat is a PrivateChatView and rvOwner above is a RoundedImageView; neither is typed as
        // a RecyclerView.
        this.rvChat = rvChat;
        this.llTopUpTips = llTopUpTips;
    }

    /**
     * Implemented by the subclass; nothing in this class reads the fragment fields, so any use of
     * them lies in subclass code.
     */
    public abstract void setFragment(LiveCallFragment fragment);
}
