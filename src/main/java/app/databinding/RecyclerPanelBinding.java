/*
 * Abstract holder for a panel with a title, subtitle, icon and RecyclerView. All four are final
 * and set once in the constructor, and no observable fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final TextView titleText;

    public RecyclerPanelBinding(Object bindingComponent, View root, TextView title, TextView subtitle, ImageView icon, RecyclerView list) {
        // Views are passed in title, subtitle, icon, list order.
        super(bindingComponent, root, 0);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.iconImage = icon;
        this.recyclerView = list;
    }
}
