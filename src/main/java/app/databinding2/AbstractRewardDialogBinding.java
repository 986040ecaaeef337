/*
 * Base binding for a reward dialog holding a get-coins button, a close image, and content and
 * title texts. A subclass resolves the views and passes them in; this class only keeps the final
 * references.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRewardDialogBinding extends ViewDataBinding{

    @NonNull
    public final Button getCoinsButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

	public AbstractRewardDialogBinding(@Nullable Object bindingComponent, @NonNull View root,
		int localFieldCount, Button getCoinsButton, ImageView closeButton, TextView contentText,
		TextView titleText) {
        // The views are stored only after the required super call.
        super(bindingComponent, root, localFieldCount);
		this.getCoinsButton = getCoinsButton;
		this.closeButton = closeButton;
		this.contentText = contentText;
		this.titleText = titleText;
    }

}
