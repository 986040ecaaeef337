/*
 * Abstract binding for a user row that holds its root frame, avatar and two text views, plus the
 * User to display; setUser is left to the implementation.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class UserItemBinding extends ViewDataBinding {

    public final FrameLayout root;

    public final RoundedImageView avatarImage;

    public final TextView nameText;

    public final TextView ageText;

    /**
     * Null is allowed; the implementation then passes a null avatar url and a null name to its
     * adapters.
     */
    public User user;

    public UserItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout,
            RoundedImageView avatarImage, TextView nameText, TextView ageText) {

        super(bindingComponent, root, localFieldCount);
        this.root = frameLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ageText = ageText;
    }

    public abstract void setUser(User user);
}
