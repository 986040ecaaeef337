/*
 * Holds the views of a gift message layout and a nullable GiftChatMessage. setItem is left
 * abstract, so the subclass decides which dirty bit an item change marks and how it rebinds. The
 * four view fields are final and fixed at construction.
 */
package app.databinding2;

import app.chat.message.model2.GiftChatMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;


public abstract class GiftItemBaseBinding extends ViewDataBinding {
    /**
     * The constructor does not assign this field, so it stays null unless set from elsewhere.
     */
    public View user;


    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView bubbleIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RoundedImageView avatarImage;

    @Nullable
    public GiftChatMessage item;

    public GiftItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView bubbleIcon
        , TextView nameText
        , RoundedImageView avatarImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bubbleIcon = bubbleIcon;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }

    /**
     * GiftMessageBinding implements this by storing the item in the field above, marking bit 0x02
     * and requesting a rebind.
     */
    public abstract void setItem(@Nullable GiftChatMessage item);

}
