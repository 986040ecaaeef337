/*
 * Abstract base that stores title and subtitle TextViews plus left, content and right views, and
 * passes 0 to ViewDataBinding so no local observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View leftView;
    public final View contentView;
    public final View rightView;
    public final TextView subtitleText;

    public PanelBinding(Object bindingComponent, View root, TextView titleText, View leftView, View contentView,
            View rightView, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.leftView = leftView;
        this.contentView = contentView;
        this.rightView = rightView;
        this.subtitleText = subtitleText;
    }
}
