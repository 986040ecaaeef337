/*
 * Base binding for a dialog with a title, an image, two buttons and a frame container inside a
 * constraint root. It also exposes generic close, cancel and confirm handles that alias those
 * views. A subclass supplies the views and implements setClickListener.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogButtonsBinding extends ViewDataBinding{
   // the layout's root, which ActivityMessageDialogSubscriber hands to its dialog
   public View contentView;

    public View cancel;
    public View close;
    public View confirm;


    @NonNull
    public final Button firstButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @Nullable
    public View.OnClickListener clickListener;

	public AbstractDialogButtonsBinding(@Nullable Object bindingComponent, @NonNull View root,
		int localFieldCount, Button firstButton, ImageView imageView, Button secondButton, FrameLayout container,
		ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
  this.contentView = root; // the dialog's content: the whole layout
		this.firstButton = firstButton;
		this.imageView = imageView;
		this.secondButton = secondButton;
		this.container = container;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		// The aliases point at the same view objects as the final fields: close is the image view,
		// cancel is the second button and confirm is the first button. Code using either name acts
		// on one view, but the aliases are not final and can be reassigned on their own.
		this.close = imageView;
		this.cancel = secondButton;
		this.confirm = firstButton;
    }

	public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
