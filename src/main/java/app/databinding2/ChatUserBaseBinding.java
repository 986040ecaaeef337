/*
 * Holds references to the views of the user-side chat layout and to the binding of its included
 * tip layout. Most references arrive as constructor arguments from a concrete subclass and are
 * kept in final fields. Five more views are not passed in. Right after the ViewDataBinding setup,
 * the constructor looks each one up under the root by id and keeps the result in a non-final
 * public field. When the included binding is present, it is linked back to this one through its
 * mContainingBinding.
 */
package app.databinding2;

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

public abstract class ChatUserBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView countdownText;
   /**
    * These looked-up fields are not final, so other code may reassign them after construction.
    * Each one is null when the layout has no view with its id.
    */
   public FrameLayout recordingCancelLayout;
   public ImageView recordingImage;
   public FrameLayout recordingLayout;
   public ConstraintLayout tipContainer;


    public final TextView backText;
    public final MessageChatUserFooter userFooter;          // 底部
    public final MessageGiftsView giftsView;                // 礼物
    public final MessageChatHeader chatHeader;              // 顶部
    public final EmojisView stickerView;                    // 贴纸
    public final CardView cardView;                         // 卡片
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameLayout;
    public final ImageView closeImage;
    public final LottieAnimationView lottieView;
    /**
     * Typed by the base class of the included binding, and stored as given, including null.
     */
    public final TipBaseBinding userStatusBinding;
    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final FrameLayout placeholderLayout;
    public final MessageChatRecycleView recycleView;        // 列表
    public final LinearLayout actionLayout;
    public final FrameLayout overlayLayout;
    public final LinearLayout bottomLayout;
    public final ConstraintLayout infoLayout;
    public final TextView footerText;
    public final ImageView footerImage;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, and each argument is stored in the field
     * of the same name. A subclass must therefore place each view at the position of its matching
     * parameter; a swap between same-typed views compiles and silently misplaces them.
     */
    public ChatUserBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView backText,
                                  MessageChatUserFooter userFooter,
                                  MessageGiftsView giftsView,
                                  MessageChatHeader chatHeader,
                                  EmojisView stickerView,
                                  ConstraintLayout contentLayout,
                                  ConstraintLayout rootLayout,
                                  TextView nameText,
                                  LinearLayout actionLayout,
                                  CardView cardView,
                                  LinearLayout bottomLayout,
                                  FrameLayout frameLayout,
                                  ImageView closeImage,
                                  LottieAnimationView lottieView,
                                  TipBaseBinding userStatusBinding,
                                  ImageView avatarImage,
                                  TextView titleText,
                                  FrameLayout placeholderLayout,
                                  MessageChatRecycleView recycleView,
                                  FrameLayout overlayLayout,
                                  ConstraintLayout infoLayout,
                                  TextView footerText,
                                  ImageView footerImage) {
        super(bindingComponent, root, localFieldCount);
        // findViewById searches the root and all its descendants and returns null when the id is
        // absent, and the cast lets null through. A view of another type under the same id throws
        // ClassCastException here and stops construction.
        this.countdownText = (TextView) root.findViewById(R.id.countdown_text);
        this.recordingCancelLayout = (FrameLayout) root.findViewById(R.id.recording_cancel_layout);
        this.recordingImage = (ImageView) root.findViewById(R.id.recording_image);
        this.recordingLayout = (FrameLayout) root.findViewById(R.id.recording_layout);
        this.tipContainer = (ConstraintLayout) root.findViewById(R.id.tip_container);
        this.backText = backText;
        this.userFooter = userFooter;
        this.giftsView = giftsView;
        this.chatHeader = chatHeader;
        this.stickerView = stickerView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.actionLayout = actionLayout;
        this.cardView = cardView;
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.closeImage = closeImage;
        this.lottieView = lottieView;
        // Stored before the null check, so a missing include leaves the field null.
        this.userStatusBinding = userStatusBinding;
        // link the included binding back to this containing binding
        if (userStatusBinding != null) {
            // The back-link is skipped on null, so a layout without the tip include still
            // constructs.
            userStatusBinding.mContainingBinding = this;
        }
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.placeholderLayout = placeholderLayout;
        this.recycleView = recycleView;
        this.overlayLayout = overlayLayout;
        this.infoLayout = infoLayout;
        this.footerText = footerText;
        this.footerImage = footerImage;
    }
}
