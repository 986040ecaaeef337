/*
 * Declares the views of a profile header: a back button, an info layout, an online avatar with its
 * layout and text, and a coins text. It also holds a name string for subclasses to render. The
 * views are final and set once in the constructor. name is a plain field, and setName is left to
 * subclasses, which decide when the name is shown.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileInfoBinding extends ViewDataBinding {

	/**
	 * Public and not final. Assigning it directly skips setName, so no dirty bit is set and no
	 * rebind is requested.
	 */
	public String name;

	public final ImageView backButton;
	public final LinearLayout infoLayout;
	public final RoundedImageView onlineAvatar;
	public final LinearLayout onlineLayout;
	public final TextView onlineText;
	public final TextView coinsText;

	public ProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, LinearLayout infoLayout, RoundedImageView onlineAvatar, LinearLayout onlineLayout, TextView onlineText, TextView coinsText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.infoLayout = infoLayout;
		this.onlineAvatar = onlineAvatar;
		this.onlineLayout = onlineLayout;
		this.onlineText = onlineText;
		this.coinsText = coinsText;
	}

	public abstract void setName(java.lang.String name);
}
