/*
 * Abstract holder for a user card's views and the User it shows, which the subclass sets through
 * setUser.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import android.widget.ImageView;

public abstract class UserCardBinding6 extends ViewDataBinding {
    /**
     * avatarView, nameView and rootLayout are not set by this constructor and stay null unless
     * assigned from outside.
     */
    public ImageView avatarView;
    public TextView nameView;
    public FrameLayout rootLayout;

    public final FrameLayout frame;
    public final RoundedImageView image;
    public final TextView nameText;
    /**
     * Neither final nor set here; setUser is abstract, so storing the user is left to the
     * subclass.
     */
    public User user;
    public final TextView vipText;

    public UserCardBinding6(Object bindingComponent, View root, FrameLayout frame, RoundedImageView image, TextView nameText, TextView vipText) {
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.image = image;
        this.nameText = nameText;
        this.vipText = vipText;
    }

    public abstract void  setUser(User user);
}
