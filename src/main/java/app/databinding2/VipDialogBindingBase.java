/*
 * Holds final references to the VIP dialog's card root, its two plan layouts, and their buttons
 * and texts for VipDialogBinding. It binds no data and only stores the views it receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VipDialogBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final Button vipButton;
    public final Button vipButtonB;
    public final ConstraintLayout planALayout;
    public final ConstraintLayout planBLayout;
    public final TextView messageText;
    public final TextView askText;
    public final TextView contentText;

    /**
     * The views arrive as buttons, plan layouts and card, then the ask, content and message texts;
     * subclasses must follow this order, not the field order.
     */
    public VipDialogBindingBase(final Object o, final View view, final int n, final Button vipButton, final Button vipButtonB, final ConstraintLayout planALayout, final ConstraintLayout planBLayout, final CardView cardView, final TextView askText, final TextView contentText, final TextView messageText) {
        super(o, view, n);
        this.vipButton = vipButton;
        this.vipButtonB = vipButtonB;
        this.planALayout = planALayout;
        this.planBLayout = planBLayout;
        this.cardView = cardView;
        this.askText = askText;
        this.contentText = contentText;
        this.messageText = messageText;
    }
}
