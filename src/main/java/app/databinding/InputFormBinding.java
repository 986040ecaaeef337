package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a title, an input field and four action texts. The listener arrives through
 * setClickListener into mClickListener. No fields are observed, so the super call passes 0.
 */
public abstract class InputFormBinding extends ViewDataBinding {
   // views other parts' screens reach by id (views helper 3)
   public android.widget.TextView inputField;

    public android.widget.TextView subtitleText;
    public android.widget.TextView titleText;

    public View.OnClickListener clickListener;

  public final TextView actionOne;

  public final TextView actionTwo;

  public final TextView actionThree;

  public final TextView actionFour;

  public final EditText inputText;

  public final TextView title;

  public View.OnClickListener mClickListener;

  public InputFormBinding(Object _bindingComponent, View _root,
      TextView title, TextView actionOne, EditText inputText, TextView actionTwo,
      TextView actionThree, TextView actionFour) {
    super(_bindingComponent, _root, 0);
    this.inputField = (android.widget.TextView) _root.findViewById(R.id.input_field);
    this.title = title;
    this.actionOne = actionOne;
    this.inputText = inputText;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.actionFour = actionFour;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
