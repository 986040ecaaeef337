/*
 * Abstract binding base for a chat screen that keeps the twenty-three objects its constructor
 * receives in final fields. It also holds one header view that it finds by id on its own. The base
 * does no binding work; it only stores references for subclasses and callers to reach.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.videochat.module.chat.content.MessageChatRecycleView;
import com.live.videochat.module.chat.footer.MessageChatUserFooter;
import com.live.videochat.module.chat.footer.gift.MessageGiftsView;
import com.live.videochat.module.chat.footer.sticker.EmojisView;
import com.live.videochat.module.chat.header.MessageChatHeader;

public abstract class MessageChatBinding2
extends ViewDataBinding {
   // views other parts' screens reach by id
   public View messageChatHeader;


    public final TextView topText;
    public final MessageChatUserFooter userFooter;
    public final MessageGiftsView giftsView;
    public final MessageChatHeader chatHeader;
    public final EmojisView emojisView;
    public final ConstraintLayout chatLayout;
    public final ConstraintLayout footerLayout;
    public final TextView hintText;
    public final LinearLayout actionLayout;
    public final CardView cardView;
    public final LinearLayout optionLayout;
    public final FrameLayout overlayContainer;
    public final ImageView actionImage;
    public final LottieAnimationView lottieView;
    public final ItemLinearTextBinding itemBinding;
    public final ImageView iconImage;
    public final TextView titleText;
    public final FrameLayout panelContainer;
    public final MessageChatRecycleView messageList;
    public final FrameLayout bottomContainer;
    public final ConstraintLayout rootLayout;
    public final TextView countText;
    public final ImageView backgroundImage;

    /**
     * Arguments map to fields purely by position. Several share a type: four TextViews, three
     * ConstraintLayouts, three FrameLayouts, three ImageViews and two LinearLayouts. A swapped
     * pair of the same type therefore compiles without error.
     */
    public MessageChatBinding2(Object object, View objectView, TextView topText, MessageChatUserFooter userFooter, MessageGiftsView giftsView, MessageChatHeader chatHeader, EmojisView emojisView, ConstraintLayout chatLayout, ConstraintLayout footerLayout, TextView hintText, LinearLayout actionLayout, CardView cardView, LinearLayout optionLayout, FrameLayout overlayContainer, ImageView actionImage, LottieAnimationView lottieView, ItemLinearTextBinding itemBinding, ImageView iconImage, TextView titleText, FrameLayout panelContainer, MessageChatRecycleView messageList, FrameLayout bottomContainer, ConstraintLayout rootLayout, TextView countText, ImageView backgroundImage) {
        // The third argument reserves one observable local field slot for this binding.
        super(object, objectView, 1);
      // Looked up separately from the chatHeader argument, before any of the passed views are
      // stored. findViewById returns null if the subtree has no view with that id.
      this.messageChatHeader = objectView.findViewById(R.id.message_chat_header);
        this.topText = topText;
        this.userFooter = userFooter;
        this.giftsView = giftsView;
        this.chatHeader = chatHeader;
        this.emojisView = emojisView;
        this.chatLayout = chatLayout;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.actionLayout = actionLayout;
        this.cardView = cardView;
        this.optionLayout = optionLayout;
        this.overlayContainer = overlayContainer;
        this.actionImage = actionImage;
        this.lottieView = lottieView;
        this.itemBinding = itemBinding;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.panelContainer = panelContainer;
        this.messageList = messageList;
        this.bottomContainer = bottomContainer;
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.backgroundImage = backgroundImage;
    }
}
