package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a panel with a title, six labels and a divider in a ConstraintLayout, observing no
 * fields. The constructor takes the title before the container, so subclasses must pass arguments
 * in that order.
 */
public abstract class BeautyPanelBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View divider;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView title;

    public BeautyPanelBaseBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2) {
        super(obj, view, 0);
        this.title = textView;
        this.container = constraintLayout;
        this.label1 = textView2;
        this.label2 = textView3;
        this.label3 = textView4;
        this.label4 = textView5;
        this.label5 = textView6;
        this.label6 = textView7;
        this.divider = view2;
    }
}
