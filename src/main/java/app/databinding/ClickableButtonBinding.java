/*
 * Abstract holder for a button, an icon and the ConstraintLayout around them, with a click
 * listener that subclasses apply through setClickListener. It passes 0 local fields to
 * ViewDataBinding, so no observable objects are tracked for it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableButtonBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;


    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    /**
     * Kept apart from clickListener above; which of the two a subclass reads is decided in its
     * setClickListener.
     */
    public View.OnClickListener mClickListener;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ClickableButtonBinding(Object _bindingComponent,
                                  View _root,
                                  Button actionButton,
                                  ImageView iconImage,
                                  ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.rootLayout = constraintLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
