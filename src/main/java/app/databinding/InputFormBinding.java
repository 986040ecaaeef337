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
   // views other parts' screens reach by id
   public TextView inputField;

    public TextView subtitleText;
    public TextView titleText;

    public View.OnClickListener clickListener;

  public final TextView actionOne;

  public final TextView actionTwo;

  public final TextView actionThree;

  public final TextView actionFour;

  public final EditText inputText;

  public final TextView title;

  public View.OnClickListener mClickListener;

  public InputFormBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, EditText inputText, TextView actionOne,
      TextView title, TextView actionThree) {
    super(_bindingComponent, _root, 0);
    // By position, as EditCardBinding passes them (slots 1, 2, 5, 6, 4, 7) and AddReplyDialog reads
    // them: cancel, confirm (both get the click listener), the input, the length text, the title,
    // the illegal-input hint. actionTwo/actionFour have no reader.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputText;
    this.title = title;
    this.actionOne = actionOne;
    this.inputText = inputText;
    this.actionTwo = subtitleText;
    this.actionThree = actionThree;
    this.actionFour = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
