/*
 * Base type for a card layout binding that holds its action button, description text, tip icon and
 * tip text, plus a click listener that subclasses apply through setListener. The views are fixed
 * at construction; only the listener changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBaseBinding extends ViewDataBinding {

    public View.OnClickListener listener;

    public final Button actionButton;

    public final TextView desc;

    public final ImageView ivTips;

    public final TextView tips;

    public ButtonCardBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button actionButton, TextView desc, ImageView ivTips, TextView tips) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.desc = desc;
        this.ivTips = ivTips;
        this.tips = tips;
    }

    public abstract void setListener(View.OnClickListener listener);

}
