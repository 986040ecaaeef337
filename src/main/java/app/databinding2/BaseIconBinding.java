/*
 * Abstract binding base that stores an icon image view and two text views from its constructor in
 * final fields, after passing the component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIconBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    public BaseIconBinding(Object component, View root, int localFieldCount,
        ImageView iconView, TextView titleText, TextView subtitleText) {
        super(component, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
