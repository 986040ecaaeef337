/*
 * Adapts a BindingHolder to BaseHolder by wrapping the binding's root view and forwarding every
 * bindItem call to that holder.
 */
package app.adapter;

import android.view.View;

public final class BindingItemHolder extends BaseHolder {

	private final BindingHolder bindingHolder;

	public BindingItemHolder(BindingHolder bindingHolder, View view) {
		super(view);
		this.bindingHolder = bindingHolder;
	}

	@Override
	public void bindItem(int position, Object item) { bindingHolder.bindItem(position, item); }
}
