/*
 * Base for a button layout binding: stores the button, icon and root layout passed by the
 * subclass, and looks up container by id. It also holds the click listener that setClickListener
 * records and the subclass applies to views when bindings run.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View container;


    public final Button button;
    public final ImageView icon;
    public final ConstraintLayout root;

    /**
     * Written by setClickListener and read when bindings execute.
     */
    public View.OnClickListener clickListener;

    public BaseButtonBinding(Object bindingComponent, View root, int localFieldCount, Button button, ImageView icon, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = root.findViewById(R.id.container);
        this.button = button;
        this.icon = icon;
        this.root = rootLayout;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
