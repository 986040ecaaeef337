/*
 * Abstract binding that stores the views of a settings row: an icon, a divider, the row layout, an
 * arrow, a switch layout with its radio button, and a title. It declares no data variable and no
 * abstract setter, so it only exposes the views to the implementation that constructs it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {

    public final ImageView settingsIcon;

    public final View divider;

    public final LinearLayout settingsLayout;

    public final ImageView arrowIcon;

    public final LinearLayout switchLayout;

    public final RadioButton checkBox;

    public final TextView titleText;

    public SettingsItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView settingsIcon, View divider,
            LinearLayout settingsLayout, ImageView arrowIcon, LinearLayout switchLayout, RadioButton checkBox,
            TextView titleText) {

        super(bindingComponent, root, localFieldCount);
        this.settingsIcon = settingsIcon;
        this.divider = divider;
        this.settingsLayout = settingsLayout;
        this.arrowIcon = arrowIcon;
        this.switchLayout = switchLayout;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }
}
