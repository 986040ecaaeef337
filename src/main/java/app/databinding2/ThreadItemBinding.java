/*
 * Holds fourteen views of a list row. They are a root ConstraintLayout, avatar and badge images, a
 * card layout, an info layout, an overlay frame, an arrow icon, and text views for name, age,
 * subtitle, price, time, status and count. Each is final and set exactly once by the constructor.
 * The class only stores views and declares no variables or binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ThreadItemBinding extends ViewDataBinding {
	public final RoundedImageView avatarView;
	public final RoundedImageView badgeView;
	public final TextView ageText;
	public final ImageView arrowIcon;
	public final ConstraintLayout cardLayout;
	public final TextView countText;
	public final LinearLayout infoLayout;
	public final TextView nameText;
	public final FrameLayout overlayLayout;
	public final TextView priceText;
	public final ConstraintLayout rootLayout;
	public final TextView statusText;
	public final TextView subtitleText;
	public final TextView timeText;

	/**
	 * Parameters come in a different order from the field declarations, starting with rootLayout.
	 * Callers must keep this order, because seven parameters are TextViews and swapping any two
	 * would still compile.
	 */
	public ThreadItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RoundedImageView avatarView, RoundedImageView badgeView, TextView nameText, LinearLayout infoLayout, TextView ageText, FrameLayout overlayLayout, ConstraintLayout cardLayout, TextView subtitleText, TextView priceText, TextView timeText, TextView statusText, TextView countText, ImageView arrowIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.avatarView = avatarView;
		this.badgeView = badgeView;
		this.nameText = nameText;
		this.infoLayout = infoLayout;
		this.ageText = ageText;
		this.overlayLayout = overlayLayout;
		this.cardLayout = cardLayout;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.timeText = timeText;
		this.statusText = statusText;
		this.countText = countText;
		this.arrowIcon = arrowIcon;
	}
}
