/*
 * Base binding that holds the views of a titled card: a scroll area, two texts, a description and
 * two dividers, plus a click handler that subclasses bind. Its constructor passes the binding
 * component, root and local field count to ViewDataBinding, then keeps each view in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardScrollBaseBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView descText;
    public final View dividerHorizontal;
    public final View dividerVertical;
    public final ScrollView scroller;
    public final TextView titleText;
    /**
     * Not final: subclasses replace it through setClickHandler and push it onto their views during
     * executeBindings.
     */
    public View.OnClickListener clickHandler;

    public CardScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, TextView descText, View dividerHorizontal,
        View dividerVertical, ScrollView scroller, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.descText = descText;
        this.dividerHorizontal = dividerHorizontal;
        this.dividerVertical = dividerVertical;
        this.scroller = scroller;
        this.titleText = titleText;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
