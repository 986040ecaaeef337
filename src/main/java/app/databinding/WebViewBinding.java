/*
 * Binds a layout whose root is itself a FixedWebView. mapBindings, called with one slot and no ids
 * or includes, returns just the root, which SingleFieldBinding keeps as its container. No
 * variables are bound, so after construction the mask holds just the invalidate bit, and
 * executeBindings only clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.discovery.FixedWebView;

public final class WebViewBinding extends SingleFieldBinding {

	public long dirtyFlags = -1L;

	public WebViewBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		// Slot 0 of the one-slot array is the root view, so the container and root are the same
		// FixedWebView.
		super(bindingComponent, root
				, (FixedWebView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
		((FixedWebView) this.mContainer).setTag(null);
		// The keyed tag is separate from the plain tag cleared just above, so both calls on the
		// same view take effect.
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
