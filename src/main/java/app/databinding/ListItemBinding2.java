/*
 * Holds the shared view fields for two layouts that use the same field names with different view
 * types. One constructor takes plain widgets and observes no fields; the other takes an included
 * MessageItemBinding and a RecyclerView and observes one local field. icon and radioButton are
 * typed loosely so both shapes fit, and subclasses cast them back.
 */
package app.databinding;

import app.databinding2.MessageItemBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding2 extends ViewDataBinding {

	public final TextView primaryText;
	public final TextView secondaryText;
	public final Object icon;
	public final View radioButton;
	/**
	 * Assigned only by the first constructor; with the second one it starts null and is set later.
	 */
	public Object target;

	public ListItemBinding2(Object bindingComponent, View root, ImageView icon, RadioButton radioButton, ImageView target, TextView primaryText, TextView secondaryText) {
		super(bindingComponent, root, 0);
		this.icon = icon;
		this.radioButton = radioButton;
		this.target = target;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	public ListItemBinding2(Object bindingComponent, View root, TextView primaryText, MessageItemBinding icon, RecyclerView radioButton, TextView secondaryText) {
		// The 1 reserves one observed local field, id 0, which is used for the included binding.
		super(bindingComponent, root, 1);
		this.primaryText = primaryText;
		this.icon = icon;
		this.radioButton = radioButton;
		this.secondaryText = secondaryText;
	}
}
