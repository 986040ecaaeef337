/*
 * Holds two text views and two ConstraintLayout containers that a subclass passes in, plus a root
 * FrameLayout looked up by id under the inflated root. Wiring a click listener is left to the
 * subclass through setClickHandler.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

public abstract class ButtonsBaseBinding2 extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout layoutRoot;

    public final TextView textFirst;
    public final TextView textSecond;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;

    /**
     * Public and mutable. Nothing in this class reads or writes it, so its value comes from
     * subclasses or callers.
     */
    public View.OnClickListener mclickHandler;

    public ButtonsBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textFirst, TextView textSecond, ConstraintLayout layoutFirst,
            ConstraintLayout layoutSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById returns null when the root has no view with this id. A view with the id but
        // of another class makes the FrameLayout cast throw ClassCastException.
        this.layoutRoot = (FrameLayout) _root.findViewById(R.id.layout_root);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
    }
    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
