/*
 * Abstract holder for a chat item's views: a container row, an avatar image, a background view, a
 * name text and a rounded avatar image, plus a userInfo variable. It declares no setters or
 * binding logic, and the constructor only stores the views it is handed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.message.TimedMessage;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractChatItemBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final ImageView avatar;
    public final View background;
    public final TextView nameText;
    public final RoundedImageView avatarImage;
    // variables
    public TimedMessage userInfo;

    public AbstractChatItemBinding(Object bindingComponent, View root,
                                      LinearLayout container,
                                      ImageView avatar,
                                      View background,
                                      TextView nameText,
                                      RoundedImageView avatarImage
    ) {
        // Zero observable local fields are passed to ViewDataBinding, so no field-change callbacks
        // come from this base.
        super(bindingComponent, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.background = background;
        this.nameText = nameText;
        this.avatarImage = avatarImage;

    }
}
