/*
 * Abstract base that holds eight views of a profile row as final fields set once by the
 * constructor: count, icon, hint, status, subtitle, container, title and value. Subclasses bind
 * data into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileRowBinding extends ViewDataBinding {
    public final TextView countView;

    public final LinearLayout container;

    public final TextView hintView;

    public final ImageView iconView;

    public final TextView statusView;

    public final TextView subtitleView;

    public final TextView titleView;

    public final TextView valueView;

    public ProfileRowBinding(Object _bindingComponent, View _root, TextView countView, ImageView iconView, TextView hintView, TextView statusView, TextView subtitleView, LinearLayout container, TextView titleView, TextView valueView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.countView = countView;
        this.iconView = iconView;
        this.hintView = hintView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
