/*
 * Binds a layout whose root FrameLayout is its only mapped view. The private constructor stores
 * the root, clears its tag, attaches this binding to it, and then calls invalidateAll.
 * invalidateAll sets the single dirty bit under the lock, and executeBindings clears it without
 * writing any view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

public class PlaceholderBindingImpl extends PlaceholderBinding {
	public long dirtyFlags;
	public final FrameLayout rootLayout;

	public PlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
		// One slot and no id map, so bindings[0] is the root and nothing else.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
	}

	private PlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		// -1 sets all bits until invalidateAll replaces them with the single pending bit.
		dirtyFlags = -1;
		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	public boolean setVariable(int variableId, Object variable) {
		// Reports every id as handled, although there is no field to hold a value.
		return true;
	}

	public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		return false;
	}
}
