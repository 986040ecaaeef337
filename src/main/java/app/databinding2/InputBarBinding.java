/*
 * Holds four views of an input bar: a text field, its enclosing layout, and send and voice
 * buttons. The constructor stores each one as a final field. The abstract class adds no binding
 * logic, so a subclass supplies the views and does the rebinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputBarBinding extends ViewDataBinding {

	public final EditText editText;

	public final LinearLayout inputLayout;

	public final ImageButton sendButton;

	public final ImageButton voiceButton;

	public InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, LinearLayout inputLayout, ImageButton sendButton, ImageButton voiceButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.editText = editText;
		this.inputLayout = inputLayout;
		this.sendButton = sendButton;
		this.voiceButton = voiceButton;
	}
}
