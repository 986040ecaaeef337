/*
 * Abstract binding base holding an SMS login form's views: a phone input; clear, eye, close,
 * delete, submit and back buttons; an avatar; an SMS countdown view; a hint text and an agreement
 * switch. All are final and set once from the constructor, which registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.SMSCountDownView;
import com.live.videochat.utility.SwitchButton;

public abstract class SmsLoginBinding extends ViewDataBinding {

    public final ImageView avatarView;
    public final ImageButton backButton;
    public final ImageButton clearButton;
    public final SMSCountDownView countDownView;
    public final ImageButton deleteButton;
    public final ImageButton eyeButton;
    public final TextView hintText;
    public final ImageButton closeButton;
    public final EditText phoneInput;
    public final ImageButton submitButton;
    public final SwitchButton agreeSwitch;

    public SmsLoginBinding(Object bindingComponent, View root, EditText phoneInput, ImageButton clearButton, ImageView avatarView, ImageButton eyeButton, ImageButton closeButton, ImageButton deleteButton, SMSCountDownView countDownView, ImageButton submitButton, TextView hintText, SwitchButton agreeSwitch, ImageButton backButton) {
        // Parameters are positional and differ from field order, so a subclass must pass the phone
        // input first and the back button last. Swapping two ImageButton arguments still compiles
        // but wires the wrong views.
        super(bindingComponent, root, 0);
        this.phoneInput = phoneInput;
        this.clearButton = clearButton;
        this.avatarView = avatarView;
        this.eyeButton = eyeButton;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.countDownView = countDownView;
        this.submitButton = submitButton;
        this.hintText = hintText;
        this.agreeSwitch = agreeSwitch;
        this.backButton = backButton;
    }

}
