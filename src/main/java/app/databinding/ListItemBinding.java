/*
 * Abstract base for a list row binding that keeps seven views handed in by a subclass: two
 * separator lines, an icon, a container and three text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding
{
    /**
     * This constructor does not assign it, so it stays null unless a subclass or caller sets it.
     */
    public LinearLayout rootLayout;

    public final View bottomLine;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView subText;
    public final TextView titleText;
    public final View topLine;
    public final TextView valueText;
    
    public ListItemBinding(final Object bindingComponent, final View view, final View topLine, final ImageView icon, final LinearLayout container, final View bottomLine, final TextView titleText, final TextView subText, final TextView valueText) {
        // Zero observable fields, so field changes never trigger a rebind through this base.
        super(bindingComponent, view, 0);
        this.topLine = topLine;
        this.icon = icon;
        this.container = container;
        this.bottomLine = bottomLine;
        this.titleText = titleText;
        this.subText = subText;
        this.valueText = valueText;
    }
}
