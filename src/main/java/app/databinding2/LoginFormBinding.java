/*
 * Holds twelve views of a login form as final fields, which a data-binding subclass supplies
 * through the constructor after the base ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.SMSCountDownView;
import com.live.videochat.utility.SwitchButton;

public abstract class LoginFormBinding extends ViewDataBinding {

    public final ImageButton fifthButton;
    public final ImageButton firstButton;
    public final ImageButton fourthButton;
    public final ImageView icon;

    public final ImageButton secondButton;
    public final LinearLayout container;
    public final TextView label;
    public final SMSCountDownView smsCountDown;
    public final EditText textInput;
    public final SwitchButton switchButton;
    public final ImageButton sixthButton;
    public final ImageButton thirdButton;

    /**
     * Subclasses must pass views in this parameter order, which differs from field order:
     * textInput, firstButton, icon, secondButton, container, thirdButton, fourthButton,
     * smsCountDown, fifthButton, label, switchButton, sixthButton. Swapping two ImageButtons still
     * compiles but binds the wrong views.
     */
    public LoginFormBinding(Object bindingComponent, View root, int localFieldCount, EditText textInput, ImageButton firstButton, ImageView icon, ImageButton secondButton, LinearLayout container, ImageButton thirdButton, ImageButton fourthButton, SMSCountDownView smsCountDown, ImageButton fifthButton, TextView label, SwitchButton switchButton, ImageButton sixthButton) {

        // Runs first, as Java requires; the fields are assigned only after the base is set up.
        super(bindingComponent, root, localFieldCount);

        this.fifthButton = fifthButton;
        this.firstButton = firstButton;
        this.fourthButton = fourthButton;
        this.icon = icon;
        this.secondButton = secondButton;
        this.container = container;
        this.label = label;
        this.smsCountDown = smsCountDown;
        this.sixthButton = sixthButton;
        this.thirdButton = thirdButton;
        this.textInput = textInput;
        this.switchButton = switchButton;
    }


}
