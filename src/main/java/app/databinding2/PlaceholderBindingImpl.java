package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import databindingx.runtime.BindingComponent;
import databindingx.runtime.BindingTagKeys;

/**
 * Tracks only the root FrameLayout, index 0 of a one-slot bindings array, so binding never writes
 * a view.
 */
public class PlaceholderBindingImpl extends PlaceholderBinding {
	public long dirtyFlags;
	public final FrameLayout rootLayout;

	public PlaceholderBindingImpl(BindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.ʻ(bindingComponent, root, 1, null, null));
	}

	private PlaceholderBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		// -1 sets all bits until ʻʾ replaces them with the single pending bit.
		dirtyFlags = -1;
		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
		ʻʾ();
	}

	public void ʻʾ() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		ʻʿ();
	}

	public boolean ٴٴ() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	public void ˆ() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	public boolean ʻ(int variableId, Object variable) {
		// Reports every variable id as handled, without storing anything.
		return true;
	}

	public boolean ʻ(int localFieldId, Object variable, int fieldId) {
		return false;
	}
}
