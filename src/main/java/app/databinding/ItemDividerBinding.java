/*
 * Abstract holder for an item's views: an icon image and a close image, a title and a subtitle, a
 * container and two dividers. It passes 0 local fields to ViewDataBinding, so no observable
 * objects are tracked for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDividerBinding extends ViewDataBinding {
    /**
     * Every field is annotated non-null, but the constructor stores its arguments without checking
     * them.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters come in a different order from the fields. Two ImageViews, two Views and two
     * TextViews share types, so swapped arguments still compile but bind the wrong views.
     */
    public ItemDividerBinding(Object _bindingComponent,
                              View _root,
                              View divider,
                              ImageView iconImage,
                              ImageView closeImage,
                              LinearLayout container,
                              View bottomDivider,
                              TextView titleText,
                              TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.container = container;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
