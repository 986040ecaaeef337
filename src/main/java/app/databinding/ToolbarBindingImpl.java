/*
 * Binds a layout whose root ConstraintLayout holds one Toolbar, which is handed to
 * SingleFieldBinding. mapBindings fills two slots: 0 for the root and 1 for the toolbar found by
 * R.id.toolbar. With no variables or fields, the dirty mask only marks the first bind as pending
 * until executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.Toolbar;

public final class ToolbarBindingImpl extends SingleFieldBinding  {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
	}

	public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Two slots cover index 0 (the root) and index 1 (the toolbar); any larger index added to
		// the table would need a larger count.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (Toolbar) bindings[1]);
		final ConstraintLayout $v = (ConstraintLayout) bindings[0];
		$v.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		// Sets the mask to 1, so hasPendingBindings reports a pending bind until executeBindings
		// runs.
		invalidateAll();
	}

	public long dirtyFlags = -1;

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags !=  0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variableValue) {

		// Returns true for any id, although this layout stores no variables.
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

}
