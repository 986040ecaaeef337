/*
 * Holds seven text views and a linear layout passed by a subclass, and separately looks up eight
 * more views by id under the root. The looked-up fields are public, not final, and set once in
 * this constructor. Any of them is null when the inflated layout has no view with that id, so code
 * reading them may see null.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

public abstract class MultiTextBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView belongToText;
   /**
    * Kept as plain View, so these lookups need no cast and accept any view class.
    */
   public View closeButton;
   public View confirmButton;
   public FrameLayout confirmLayout;
   public TextView idText;
   public FrameLayout pendingLayout;
   public TextView reportToText;
   public View workInfoButton;

    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final LinearLayout contentLayout;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;

    /**
     * contentLayout is the fourth argument, between textThird and textFourth, so subclasses must
     * pass it in that position.
     */
    public MultiTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textFirst, TextView textSecond, TextView textThird, LinearLayout contentLayout,
            TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh) {
        super(_bindingComponent, _root, _localFieldCount);
        // A found view of another class makes the TextView or FrameLayout cast throw
        // ClassCastException; a missing id just leaves null.
        this.belongToText = (TextView) _root.findViewById(R.id.belong_to_text);
        this.closeButton = _root.findViewById(R.id.close_button);
        this.confirmButton = _root.findViewById(R.id.confirm_button);
        this.confirmLayout = (FrameLayout) _root.findViewById(R.id.confirm_layout);
        this.idText = (TextView) _root.findViewById(R.id.id_text);
        this.pendingLayout = (FrameLayout) _root.findViewById(R.id.pending_layout);
        this.reportToText = (TextView) _root.findViewById(R.id.report_to_text);
        this.workInfoButton = _root.findViewById(R.id.work_info_button);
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
