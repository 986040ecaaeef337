/*
 * Abstract holder for an ImageView and a TextView supplied by a subclass, plus a share listener
 * field that a subclass sets through its setListener implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShareDialog;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    public final ImageView icon;

    /**
     * Left null by the constructor.
     */
    public ShareDialog.ShareListener listener;

    public final TextView label;

    public ImageTextItemBinding(Object bindingComponent, View view, ImageView icon, TextView label) {
        // The 0 tells ViewDataBinding that no fields are observed.
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setListener(ShareDialog.ShareListener shareListener);
}
