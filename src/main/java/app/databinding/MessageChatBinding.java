/*
 * Abstract binding for a chat screen. It stores the header, message list, sticker, emoji, gift and
 * footer views passed in by a subclass, plus an included toolbar binding. One view, footer, is
 * instead looked up by id from the root during construction. Several other fields are not final
 * and are left unset by the constructor.
 */
package app.databinding;

import com.live.videochat.india.R;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import app.databinding2.RewardStatusBinding;

public abstract class MessageChatBinding extends ViewDataBinding{
   // views other parts' screens reach by id
   public View footer;

    /**
     * The constructor does not assign these three fields, so they stay null until set from
     * outside.
     */
    public ViewDataBinding anchorSms;
    public FrameLayout contentRoot;
    public FrameLayout rootContainer;


    /**
     * Included binding for the toolbar area. Being final, it stays fixed for the binding's
     * lifetime.
     */
    public final RewardStatusBinding toolbarBinding;
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvCount;
    public final com.live.videochat.module.chat.header.MessageChatHeader chatHeader;
    public final android.widget.FrameLayout emojiContainer;
    public final com.live.videochat.module.chat.content.MessageChatRecycleView messageList;
    public final android.widget.TextView tvHeaderTitle;
    public final com.live.videochat.ui.widgets.HollowLayout hollowLayout;
    public final com.live.videochat.module.chat.footer.gift.MessageGiftsView giftsView;
    public final com.live.videochat.module.chat.footer.MessageChatAnchorFooter anchorFooter;
    public final android.widget.FrameLayout stickerContainer;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.FrameLayout inputContainer;
    public final android.widget.LinearLayout bottomBar;
    public final android.widget.ImageView ivSendIcon;
    public final android.widget.FrameLayout giftContainer;
    public final android.widget.TextView tvSend;
    public final com.live.videochat.ui.widgets.FloatLayout floatLayout;
    public final android.widget.TextView tvHint;
    public final com.live.videochat.module.chat.footer.sticker.EmojisView emojisView;
    public final android.widget.LinearLayout footerContainer;
    /**
     * Arguments follow this parameter order, not the field declaration order, so a subclass must
     * pass each view in exactly this sequence. Swapping two views of the same type would still
     * compile but store the wrong view in each field.
     */
    public MessageChatBinding(Object _bindingComponent, android.view.View _root
        ,com.live.videochat.module.chat.footer.MessageChatAnchorFooter anchorFooter
        ,com.live.videochat.module.chat.footer.gift.MessageGiftsView giftsView
        ,com.live.videochat.module.chat.header.MessageChatHeader chatHeader
        ,com.live.videochat.module.chat.footer.sticker.EmojisView emojisView
        ,android.widget.RelativeLayout contentLayout
        ,android.widget.TextView tvCount
        ,android.widget.LinearLayout bottomBar
        ,com.live.videochat.ui.widgets.FloatLayout floatLayout
        ,android.widget.LinearLayout footerContainer
        ,android.widget.FrameLayout emojiContainer
        ,com.live.videochat.ui.widgets.HollowLayout hollowLayout
        ,RewardStatusBinding toolbarBinding
        ,android.widget.ImageView ivClose
        ,android.widget.TextView tvHeaderTitle
        ,android.widget.FrameLayout stickerContainer
        ,com.live.videochat.module.chat.content.MessageChatRecycleView messageList
        ,android.widget.FrameLayout inputContainer
        ,android.widget.FrameLayout giftContainer
        ,android.widget.TextView tvSend
        ,android.widget.TextView tvHint
        ,android.widget.ImageView ivSendIcon
) {
        // The 1 passed to ViewDataBinding is the number of observed local fields reserved for this
        // binding.
        super(_bindingComponent, _root, 1);
      // findViewById returns null when the layout has no view with this id, so footer may be null.
      this.footer = _root.findViewById(R.id.footer);
        this.anchorFooter = anchorFooter;
        this.giftsView = giftsView;
        this.chatHeader = chatHeader;
        this.emojisView = emojisView;
        this.contentLayout = contentLayout;
        this.tvCount = tvCount;
        this.bottomBar = bottomBar;
        this.floatLayout = floatLayout;
        this.footerContainer = footerContainer;
        this.emojiContainer = emojiContainer;
        this.hollowLayout = hollowLayout;
        this.toolbarBinding = toolbarBinding;
        this.ivClose = ivClose;
        this.tvHeaderTitle = tvHeaderTitle;
        this.stickerContainer = stickerContainer;
        this.messageList = messageList;
        this.inputContainer = inputContainer;
        this.giftContainer = giftContainer;
        this.tvSend = tvSend;
        this.tvHint = tvHint;
        this.ivSendIcon = ivSendIcon;
    }
}
