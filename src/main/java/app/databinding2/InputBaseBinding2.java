package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * The template layout of the binding class
 */
public abstract class InputBaseBinding2 extends ViewDataBinding {

    /**
     * the click listener
     */
    public View.OnClickListener clickListener;
    /**
     * the title text view
     */
    public final TextView titleText;

    /**
     * the subtitle text view
     */
    public final TextView subtitleText;

    /**
     * input edit view
     */
    public final EditText inputEdit;

    /**
     * cardView
     */
    public final CardView cardView;

    /**
     * the label text view
     */
    public final TextView labelText;


    /**
     * the action text view
     */
    public final TextView actionText;

    /**
     * hint text
     */
    public final TextView hintText;

    /**
     * 构造方法
     *
     * @param binding         the binding impl
     * @param root            the view for binding
     * @param localFieldCount the local field count
     * @param titleText       the title text view
     * @param subtitleText    the subtitle text view
     * @param inputEdit       the input edit view
     * @param cardView        the container of input
     * @param labelText       the label text view
     * @param actionText      the action text view
     * @param hintText        the hint text view
     */
    public InputBaseBinding2(Object binding, View root, int localFieldCount, TextView titleText,
        TextView subtitleText, EditText inputEdit, CardView cardView, TextView labelText, TextView actionText,
        TextView hintText) {
        // Seven views arrive already cast, in this order: title, subtitle, input, card, label,
        // action, hint. They are kept in final fields. clickListener is not set here, so it stays
        // null until something assigns it.
        super(binding, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputEdit = inputEdit;
        this.cardView = cardView;
        this.labelText = labelText;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    /**
     * Set up the click listener
     *
     * @param clickListener the click listener
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
