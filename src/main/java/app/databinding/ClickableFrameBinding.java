/*
 * Holds the FrameLayout of a clickable layout plus public click listener and PermissionItem model
 * fields that other code assigns directly. The constructor stores only the container and passes
 * zero observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.permission.PermissionItem;

public abstract class ClickableFrameBinding extends ViewDataBinding {
    public OnClickListener clickListener;
    public PermissionItem model;

	public final FrameLayout container;
	public OnClickListener mClickListener;
	public PermissionItem mModel;

	public ClickableFrameBinding(final Object bindingComponent, @NonNull final View root, final FrameLayout container) {
		super(bindingComponent, root, 0);
		this.container = container;
	}
}
