package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import databindingx.runtime.BindingComponent;
import databindingx.runtime.BindingTagKeys;

/**
 * Binding with no variables. Only the root view is tracked, so binding never writes a view.
 */
public class ConstraintFrameBindingImpl extends ContainerBaseBinding {
	public long dirtyFlags;

	public ConstraintFrameBindingImpl(BindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.ʻ(bindingComponent, root, 1, null, null));
	}

	private ConstraintFrameBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
		// All bits are set until ʻʾ below replaces them with the single pending bit.
		dirtyFlags = -1;
		rootLayout.setTag(null);
		root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
		ʻʾ();
	}

	@Override
	public void ʻʾ() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		ʻʿ();
	}

	@Override
	public boolean ٴٴ() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void ˆ() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean ʻ(int localFieldId, Object variable) {
		return true;
	}

	@Override
	public boolean ʻ(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
