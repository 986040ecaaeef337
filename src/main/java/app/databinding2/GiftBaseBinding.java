/*
 * Holds the seven views of a gift panel (two images, two texts, a frame and two linear layouts) as
 * final fields set once by the subclass constructor. The names follow argument order only:
 * GiftBinding passes its slot-0 frame as containerLayout and its close view as badgeIcon.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GiftBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout containerLayout;
    public final ImageView badgeIcon;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    /**
     * Arguments are stored without checks, so a null passed by the subclass stays null in the
     * field.
     */
    public GiftBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView titleText, TextView subtitleText, FrameLayout containerLayout,
            ImageView badgeIcon, LinearLayout leftLayout, LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.containerLayout = containerLayout;
        this.badgeIcon = badgeIcon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
