/*
 * Base binding for a login layout holding id and password inputs, close and eye image views and a
 * login text view. All of them are final and supplied by a subclass that resolves them from the
 * root.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginBinding extends ViewDataBinding{

    @NonNull
    public final EditText idInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView eyeButton;

    @NonNull
    public final TextView loginButton;

	public AbstractLoginBinding(@Nullable Object bindingComponent, @NonNull View root,
		int localFieldCount, EditText idInput, EditText passwordInput, ImageView closeButton, ImageView eyeButton,
		TextView loginButton) {
        // Each view is stored in the field named like its parameter, so swapping argument order at
        // the call site swaps the fields.
        super(bindingComponent, root, localFieldCount);
		this.idInput = idInput;
		this.passwordInput = passwordInput;
		this.closeButton = closeButton;
		this.eyeButton = eyeButton;
		this.loginButton = loginButton;
    }

}
