/*
 * Holds an option row's icon, check mark and title as final fields set by a subclass. It also
 * holds a container view that the constructor looks up by id inside the root.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OptionItemBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View container;

	
	public final ImageView leftIcon;
	public final ImageView checkIcon;
	public final TextView titleText;

	public OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView checkIcon, TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
  // findViewById returns null when the root has no view with this id, so container may be null.
  // Unlike the other fields it is not final and can be reassigned.
  this.container = _root.findViewById(R.id.container);
		this.leftIcon = leftIcon;
		this.checkIcon = checkIcon;
		this.titleText = titleText;
	}
}
