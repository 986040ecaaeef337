/*
 * Holds the views of a language list item, including a container, icon and arrow images, two
 * linear layouts, several text views and a rounded avatar, and declares setters for a User and an
 * AnchorItem that subclasses must supply.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.discovery.model.AnchorItem;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {
    public AnchorItem headModel;
    public User user;


    public final FrameLayout container;
    public final ImageView icon;
    public final ImageView arrow;
    public final TextView title;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView subtitle;
    public final TextView label;
    public final TextView caption;
    public final RoundedImageView avatar;
    public final TextView badge;

    public User mUser;

    public AnchorItem mHeadModel;

    /**
     * Each view argument is stored in the field of the same name after ViewDataBinding is
     * initialised with the component, root and local field count; none is checked for null.
     */
    public LanguageItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   FrameLayout container, ImageView icon, ImageView arrow,
                                   TextView title, LinearLayout leftLayout, LinearLayout rightLayout,
                                   TextView subtitle, TextView label, TextView caption,
                                   RoundedImageView avatar, TextView badge) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.subtitle = subtitle;
        this.label = label;
        this.caption = caption;
        this.avatar = avatar;
        this.badge = badge;
    }

    public abstract void setUser(User user);

    public abstract void setHeadModel(AnchorItem headModel);
}
