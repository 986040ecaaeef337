package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.client.core.module.chat.content.adapter.message.item.PanelMessageItem;

/**
 * Base for panel messages. It holds five view references, fixed at construction, and a nullable
 * PanelMessageItem set through the subclass's setItem.
 */
public abstract class TextPanelBaseBinding extends ViewDataBinding {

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

    /**
     * May be null.
     */
    @Nullable
    public PanelMessageItem item;

    public TextPanelBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , LinearLayout contentLayout
        , ImageView iconImage
        , TextView subtitleText
        , RoundedImageView avatarImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
    }

    public abstract void setItem(@Nullable PanelMessageItem item);

}
