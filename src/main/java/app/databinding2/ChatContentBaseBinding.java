/*
 * Holds final references to the mapped views of the chat content layout, plus the binding of its
 * included status layout, so callers reach each view through a field instead of a lookup. A
 * concrete subclass maps the views from the inflated root and passes every one into the single
 * constructor. That constructor only stores them and, when the included binding is present, points
 * that binding's mContainingBinding at this object. Nothing here reads or writes view state. Dirty
 * tracking, rebinding and the variable hooks are left to the subclass's ViewDataBinding overrides.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.content.MessageChatRecycleView;
import com.live.videochat.module.chat.footer.MessageChatAnchorFooter;
import com.live.videochat.module.chat.footer.gift.MessageGiftsView;
import com.live.videochat.module.chat.footer.sticker.EmojisView;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.FloatLayout;
import com.live.videochat.ui.widgets.HollowLayout;

/**
 * Abstract so that the subclass supplies executeBindings, invalidateAll, hasPendingBindings,
 * setVariable and onFieldChange. Every field is final and assigned once in the constructor, so the
 * set of referenced views cannot change after construction.
 */
public abstract class ChatContentBaseBinding extends ViewDataBinding {

    public final Space bottomSpace;
    public final FrameLayout countDownFrame;
    public final Space topSpace;
    public final TextView recordPromptText;                 // 录音提示文本
    public final MessageChatAnchorFooter chatFooter;        // 底部
    public final MessageChatHeader chatHeader;              // 顶部
    public final RelativeLayout rootRelativeLayout;
    public final ImageView translateImage;
    public final HollowLayout hollowLayout;
    public final MessageGiftsView giftsView;                // 礼物面板
    public final EmojisView stickerView;                    // 贴纸面板
    public final FrameLayout countDownLayout;
    public final TextView countDownTimeText;
    public final TextView garriMexText;                       // AI帮助
    public final FloatLayout floatLayout;                   // float（浮动）view
    public final LinearLayout gestureLayout;
    public final FrameLayout recordingStateLayout;
    public final LinearLayout giftStickerLayout;
    public final MessageChatRecycleView recycleView;        // 列表
    public final LinearLayout requestGiftLayout;            // 请求礼物
    public final LinearLayout hollowLayoutContainer;
    public final FrameLayout animLayout;
    public final LinearLayout hollowSendLayout;
    /**
     * A binding object rather than a view. It may be null, because the constructor accepts null
     * and then only skips the back-link.
     */
    public final RewardStatusBinding anchorStatusBinding;   // 主播端-Sms状态 binding
    public final ImageView recordIcon;                      // 录音icon
    public final TextView titleText;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field declaration
     * order. Each argument is stored in the field of the same name, so swapping two arguments of
     * the same type still compiles but puts a view in the wrong field. localFieldCount goes to
     * ViewDataBinding unchanged and must match the number of observed fields the subclass handles
     * in onFieldChange.
     */
    public ChatContentBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     Space bottomSpace,
                                     Space topSpace,
                                     MessageChatAnchorFooter chatFooter,
                                     MessageGiftsView giftsView,
                                     MessageChatHeader chatHeader,
                                     EmojisView stickerView,
                                     RelativeLayout rootRelativeLayout,
                                     TextView titleText,
                                     LinearLayout gestureLayout,
                                     FloatLayout floatLayout,
                                     LinearLayout giftStickerLayout,
                                     FrameLayout recordingStateLayout,
                                     LinearLayout hollowLayoutContainer,
                                     HollowLayout hollowLayout,
                                     LinearLayout hollowSendLayout,
                                     RewardStatusBinding anchorStatusBinding,
                                     ImageView recordIcon,
                                     TextView recordPromptText,
                                     FrameLayout countDownLayout,
                                     MessageChatRecycleView recycleView,
                                     LinearLayout requestGiftLayout,
                                     FrameLayout animLayout,
                                     FrameLayout countDownFrame,
                                     TextView countDownTimeText,
                                     TextView garriMexText,
                                     ImageView translateImage) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSpace = bottomSpace;
        this.topSpace = topSpace;
        this.chatFooter = chatFooter;
        this.giftsView = giftsView;
        this.chatHeader = chatHeader;
        this.stickerView = stickerView;
        this.rootRelativeLayout = rootRelativeLayout;
        this.titleText = titleText;
        this.gestureLayout = gestureLayout;
        this.floatLayout = floatLayout;
        this.giftStickerLayout = giftStickerLayout;
        this.recordingStateLayout = recordingStateLayout;
        this.hollowLayoutContainer = hollowLayoutContainer;
        this.hollowLayout = hollowLayout;
        this.hollowSendLayout = hollowSendLayout;

        // Stored before the null check, so the field holds null as given when the layout supplies
        // no included binding.
        this.anchorStatusBinding = anchorStatusBinding;
        // link the included binding back to this containing binding
        if (anchorStatusBinding != null) {
            // The back-link is set only on a non-null binding. This keeps the constructor usable
            // for a layout without the include; the field then stays null and the link step is
            // skipped.
            anchorStatusBinding.mContainingBinding = this;
        }
        this.recordIcon = recordIcon;
        this.recordPromptText = recordPromptText;
        this.countDownLayout = countDownLayout;
        this.recycleView = recycleView;
        this.requestGiftLayout = requestGiftLayout;
        this.animLayout = animLayout;
        this.countDownFrame = countDownFrame;
        this.countDownTimeText = countDownTimeText;
        this.garriMexText = garriMexText;
        this.translateImage = translateImage;
    }
}
