/*
 * Abstract binding for a dialog layout that holds a title, a list, a hint and a send button inside
 * a LinearLayout. The constructor passes the binding component, root and observable-field count to
 * ViewDataBinding and keeps each view in a final field for callers.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class DialogListBinding extends ViewDataBinding {
	public final android.widget.Button sendButton;
	public final android.widget.ListView list;
	public final android.widget.LinearLayout container;
	public final android.widget.TextView hintText;
	public final android.widget.TextView titleText;
	public DialogListBinding(Object bindingComponent, android.view.View root, int localFieldCount
		, android.widget.Button sendButton
		, android.widget.ListView list
		, android.widget.LinearLayout container
		, android.widget.TextView hintText
		, android.widget.TextView titleText
	) {
		super(bindingComponent, root, localFieldCount);
		this.sendButton = sendButton;
		this.list = list;
		this.container = container;
		this.hintText = hintText;
		this.titleText = titleText;
	}
}
