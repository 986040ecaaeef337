/*
 * Base binding for a coupon action layout with cancel and confirm buttons inside a button layout.
 * Title and subtitle go through abstract setters that a subclass implements, while the button
 * labels are written here directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class AbstractCouponActionBinding extends ViewDataBinding{
    public String mTitleText;
    public String mSubtitleText;


    @NonNull
    public final StateAnimatorButton cancelButton;

    @NonNull
    public final StateAnimatorButton confirmButton;

    @NonNull
    public final LinearLayout buttonLayout;

    @Nullable
    public String titleText;

    @Nullable
    public String subtitleText;

	public AbstractCouponActionBinding(@Nullable Object bindingComponent, @NonNull View root,
		int localFieldCount, StateAnimatorButton cancelButton, StateAnimatorButton confirmButton,
		LinearLayout buttonLayout) {
        super(bindingComponent, root, localFieldCount);
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.buttonLayout = buttonLayout;
    }

	public abstract void setTitleText(@Nullable String titleText);

	public abstract void setSubtitleText(@Nullable String subtitleText);


    /** Text of the confirm button (the dialog header's positive action). */
    public String confirmText;
    /** Text of the cancel button. */
    public String cancelText;

    /**
     * Writes the label to the button at once instead of marking the binding dirty, so the text
     * shows without waiting for a rebind. The field mirrors the last value passed, including null.
     */
    public void setConfirmText(@Nullable String confirmText) {
        this.confirmText = confirmText;
        confirmButton.setText(confirmText);
    }

    /**
     * Same immediate write as setConfirmText, here for the cancel button.
     */
    public void setCancelText(@Nullable String cancelText) {
        this.cancelText = cancelText;
        cancelButton.setText(cancelText);
    }
}
