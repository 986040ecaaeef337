package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds seven texts and a layout, each final and set once from constructor arguments. Only the
 * subclass's argument order decides which view each field holds.
 */
public abstract class MultiTextBaseBinding extends ViewDataBinding {
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final LinearLayout contentLayout;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;

    public MultiTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textFirst, TextView textSecond, TextView textThird, LinearLayout contentLayout,
            TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh) {
        // ViewDataBinding takes the root and the number of observables the subclass may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.contentLayout = contentLayout;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
    }
}
