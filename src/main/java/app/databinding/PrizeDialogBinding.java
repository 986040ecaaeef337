/*
 * Declares the view fields of a prize dialog: a badge image, a prize image, title and content
 * texts, and close and recharge buttons. The constructor stores each view it is given and passes 0
 * up, so no fields are observed; PrizeDialogBindingImpl supplies the views from its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PrizeDialogBinding extends ViewDataBinding {

	public final ImageView badgeImage;
	public final Button closeButton;
	public final TextView contentView;
	public final Button rechargeButton;
	public final ImageView prizeImage;
	public final TextView titleView;

	public PrizeDialogBinding(Object bindingComponent, View root, Button closeButton, TextView contentView, ImageView prizeImage, Button rechargeButton, TextView titleView, ImageView badgeImage) {
		super(bindingComponent, root, 0);
		this.badgeImage = badgeImage;
		this.closeButton = closeButton;
		this.contentView = contentView;
		this.prizeImage = prizeImage;
		this.rechargeButton = rechargeButton;
		this.titleView = titleView;
	}
}
