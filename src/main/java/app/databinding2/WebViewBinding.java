/*
 * Binds a layout whose root is itself the web view, with no variables or observed fields.
 * dirtyFlags only tracks whether a binding pass is pending.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.discovery.FixedWebView;


public class WebViewBinding extends WebViewBaseBinding2 {
	public long dirtyFlags = -1;

	public WebViewBinding(DataBindingComponent bindingComponent, View view) {
		// There is one slot and no id map: slot 0 is the root, so the root view must be a
		// FixedWebView or the cast fails.
		super(bindingComponent, view, 0,
			((FixedWebView) ViewDataBinding.mapBindings(bindingComponent, view,
				1, null,
				null)[0]));
		// Clears the layout tag on the root, which is also the web view, before the binding is
		// stored under its own key.
		this.webView.setTag(null);
		// Tag the root view with this binding.
		view.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}


	@Override
	public boolean setVariable(int variableId, Object variable) {

		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
