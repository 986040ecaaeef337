/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, which is handed to
 * ContainerBaseBinding as rootLayout. The binding holds no variables and watches no fields. Its
 * one dirty bit only records that a rebind was requested, and executeBindings clears that bit
 * without writing any view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;
import android.widget.FrameLayout;

public class ConstraintFrameBindingImpl extends ContainerBaseBinding {
	public long dirtyFlags;

	public ConstraintFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
		// One slot and no id map, so the array holds only the root, at slot 0.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
	}

	private ConstraintFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The field count of 0 matches onFieldChange, which ignores every change.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
		// All bits are set until invalidateAll below replaces them with the single pending bit.
		dirtyFlags = -1;
		rootLayout.setTag(null);
		root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int localFieldId, Object variable) {
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
