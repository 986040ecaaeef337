/*
 * Holds the eight views of the prize dialog layout as final fields set once in the constructor.
 * PrizeBinding fills them from its mapped slots, following this parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PrizeBaseBinding extends ViewDataBinding {

    public final Button proButton;
    public final ConstraintLayout rootLayout;
    public final TextView contentView;
    public final ImageView imageView;
    public final Button rechargeButton;
    public final ProgressBar proProgress;
    public final ImageView closeButton;
    public final TextView titleView;

    /**
     * Parameter order differs from field order: rootLayout comes first, then the buttons, texts
     * and image, with closeButton last. A caller must follow this list, not the field
     * declarations.
     */
    public PrizeBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, Button proButton, TextView contentView, ImageView imageView, ProgressBar proProgress, Button rechargeButton, TextView titleView, ImageView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.proButton = proButton;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.imageView = imageView;
        this.proProgress = proProgress;
        this.rechargeButton = rechargeButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }

}
