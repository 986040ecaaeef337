/*
 * Binds a layout with a button and a tips text to one click-handler variable, set by setVariable
 * with id 50 or by setClickHandler. Setting the handler records bit 0x1 in dirtyFlags under the
 * object's lock and requests a rebind. executeBindings then takes and clears the flags and
 * attaches the handler to the button.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;


public class TipsButtonBinding extends AbstractButtonBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Only the tips text is found by id. The button in slot 1 comes from its tag, and slot 0
		// is the root.
		sViewsWithIds.put(R.id.tips, 2);
	}

	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1;

	public TipsButtonBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view,
			ViewDataBinding.mapBindings(bindingComponent, view, 3, null,
				sViewsWithIds));
	}

	private TipsButtonBinding(DataBindingComponent bindingComponent, View view,
							  Object[] bindings) {
		super(bindingComponent, view, 0,
			((Button) bindings[1]),
			((TextView) bindings[2]));
		// Clears the tag that mapBindings used to find the button.
		this.button.setTag(null);
		this.rootLayout = ((ConstraintLayout) bindings[0]);
		this.rootLayout.setTag(null);
		// Tag the root view with this binding.
		view.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}


	@Override
	public boolean setVariable(int variableId, Object variable) {

		boolean variableSet = true;
		// Variable id of the click handler.
		if (50 == variableId) {

			setClickHandler((View.OnClickListener)variable);
		} else {
			// Any other id is refused, so the caller learns that the variable does not belong to
			// this layout.
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and zeroing under the lock means a setter racing with this pass leaves its
			// bit for the next pass instead of losing it.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener clickHandlerJavaLangObjectNullViewOnClickListener = clickHandler;

		// Example: right after construction the flags are 0x2, and after setClickHandler they are
		// 0x1. Both match the 0x3 mask and reattach the listener.
		if ((dirtyFlags & 0x3L) != 0) {
			this.button.setOnClickListener(clickHandlerJavaLangObjectNullViewOnClickListener);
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
	public void setClickHandler(android.view.View.OnClickListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(50);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
