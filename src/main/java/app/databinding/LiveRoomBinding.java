package app.databinding;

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
