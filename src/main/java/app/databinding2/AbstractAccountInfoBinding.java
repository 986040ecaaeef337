/*
 * Base binding for the account-info layout that keeps final references to a close button, the id
 * and password texts and their two copy views. A subclass resolves these views from the root and
 * passes them through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAccountInfoBinding extends ViewDataBinding{

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView passwordText;

    @NonNull
    public final TextView idCopyView;

    @NonNull
    public final TextView passwordCopyView;

	public AbstractAccountInfoBinding(@Nullable Object bindingComponent, @NonNull View root,
		int localFieldCount, ImageView closeButton, TextView idText, TextView passwordText, TextView idCopyView,
		TextView passwordCopyView) {
        // Java requires the super call first, so the component, root and observable-field count
        // are stored before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
		this.closeButton = closeButton;
		this.idText = idText;
		this.passwordText = passwordText;
		this.idCopyView = idCopyView;
		this.passwordCopyView = passwordCopyView;
    }

}
