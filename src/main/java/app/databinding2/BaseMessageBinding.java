/*
 * Abstract binding base for a message row. It stores seven views that a subclass passes in: a
 * guideline, two rounded image views, an icon, a loading view, a title text and an overlay. It
 * also looks up one more view by id. The constructor first hands the component, root and local
 * field count to ViewDataBinding. It then searches the root's hierarchy for R.id.root and keeps
 * the result in the mutable root field.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.loadview.LoadingView;

public abstract class BaseMessageBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View root;

    public final Guideline guideline;
    public final RoundedImageView avatarView;
    public final ImageView iconView;
    public final RoundedImageView badgeView;
    public final LoadingView loadingView;
    public final TextView titleText;
    public final View overlayView;

    public BaseMessageBinding(Object component, View root, int localFieldCount,
        Guideline guideline, RoundedImageView avatarView, ImageView iconView, RoundedImageView badgeView, LoadingView loadingView, TextView titleText, View overlayView) {
        super(component, root, localFieldCount);
        // findViewById also checks the root view itself, and returns null when no view with this
        // id exists, so this field can hold null.
        this.root = root.findViewById(R.id.root);
        this.guideline = guideline;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.overlayView = overlayView;
    }
}
