/*
 * Abstract binding holder that keeps final references to the icon, title, body, close button, root
 * frame and the content and footer layouts of a message header, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageHeaderBinding extends ViewDataBinding {
    public final TextView bodyView;
    public final ImageView closeView;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ImageView iconView;
    public final FrameLayout rootFrame;
    public final TextView titleView;

    /**
     * The constructor parameters follow a different order from the field declarations, so
     * subclasses must pass the views in this parameter order.
     */
    public MessageHeaderBinding(Object bindingComponent, View root, ImageView iconView2, TextView titleView2, TextView bodyView2, FrameLayout rootFrame2, ImageView closeView2, LinearLayout contentLayout2, LinearLayout footerLayout2) {
        super(bindingComponent, root, 0);
        this.iconView = iconView2;
        this.titleView = titleView2;
        this.bodyView = bodyView2;
        this.rootFrame = rootFrame2;
        this.closeView = closeView2;
        this.contentLayout = contentLayout2;
        this.footerLayout = footerLayout2;
    }
}
