/*
 * Base binding for a toolbar layout: six views arrive from the subclass as final fields, and two
 * more are looked up by id on the root view.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView actionText;
   public FrameLayout rootLayout;


    public final ImageButton backButton;
    public final ConstraintLayout containerLayout;
    public final FrameLayout contentLayout;
    public final TextView rightText;
    public final TextView subtitleText;
    public final TextView titleText;

    public ToolbarBindingBase(Object bindingComponent, View view, ImageButton backButton, ConstraintLayout containerLayout, FrameLayout contentLayout, TextView subtitleText, TextView titleText, TextView rightText) {
        // No observed local fields.
        super(bindingComponent, view, 0);
        // findViewById returns null when the layout lacks the id, so actionText and rootLayout may
        // be null; both are looked up once, here.
        this.actionText = (TextView) view.findViewById(R.id.action_text);
        this.rootLayout = (FrameLayout) view.findViewById(R.id.root_layout);
        // The remaining views are the ones the subclass mapped.
        this.backButton = backButton;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rightText = rightText;
    }
}
