/*
 * Serves as the base for panel message bindings. The constructor stores the resolved views in
 * final fields and passes the rest to ViewDataBinding. setItem and setViewData stay abstract, so a
 * subclass chooses how each AskForItem is bound and when a rebind is scheduled.
 */
package app.databinding2;

import app.chat.message.model2.AskForItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;


/**
 * Base for panel messages. It holds five view references, fixed at construction, and a nullable
 * AskForItem set through the subclass's setItem.
 */
public abstract class TextPanelBaseBinding extends ViewDataBinding {
    /**
     * Neither this field nor the next is assigned by the constructor, so both stay null unless set
     * from outside.
     */
    public View giftUrl;
    public View user;


    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RoundedImageView avatarImage;

    @Nullable
    public AskForItem item;

    public TextPanelBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , LinearLayout contentLayout
        , ImageView iconImage
        , TextView subtitleText
        , RoundedImageView avatarImage
    ) {
        // localFieldCount goes straight to ViewDataBinding and sets how many observable local
        // fields the subclass may track.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
    }

    public abstract void setItem(@Nullable AskForItem item);


    /**
     * Takes the same AskForItem type as setItem. The two are separate hooks, and this class calls
     * neither.
     */
    public abstract void setViewData(@Nullable AskForItem ViewData);
}
