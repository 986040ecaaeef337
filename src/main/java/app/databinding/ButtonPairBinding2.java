/*
 * Holds two buttons and two text views as public final fields, assigned in constructor argument
 * order, with no bindings of its own; 0 is passed as the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding2 extends ViewDataBinding {

    public final Button btnLeft;
    public final Button btnRight;
    public final TextView title;
    public final TextView tvMessage;

    public ButtonPairBinding2(Object databindingcomponent, View view, Button button, Button button1, TextView textview, TextView textview1) {
        super(databindingcomponent, view, 0);
        btnLeft = button;
        btnRight = button1;
        title = textview;
        tvMessage = textview1;
    }


}
