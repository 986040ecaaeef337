/*
 * Base binding that stores a layout's arrow ImageView and title TextView, which a subclass
 * constructor passes in after it maps the layout.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ArrowTitleBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView titleView;


    public ArrowTitleBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView arrow
        , TextView title) {
        super(bindingComponent, root, localFieldCount);
        // titleView and title get the same argument, so both fields name one TextView.
        this.titleView = title;
        this.arrow = arrow;
        this.title = title;
    }
    // views
    public final ImageView arrow;
    public final TextView title;
}
