/*
 * Binds a quick match screen rooted at a ConstraintLayout: a background view, a header space and
 * header, a bottom image, a match layout, a shimmer frame, a match button with logo and text, and
 * an empty view. mapBindings fills eleven slots from the id table alone, with slot 0 the root.
 * Eight slots are passed to QuickMatchBinding by type, and the two ImageView slots are only cast.
 * No variables or fields are bound, so the dirty mask only marks the initial bind as pending:
 * invalidateAll sets it to 1, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.quickmatch.QuickMatchHeader;
import com.live.videochat.module.quickmatch.widgets.BasicButtonLayout;
import com.live.videochat.module.quickmatch.widgets.QuickMatchLayout;
import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.ShimmerFrameLayout;

public final class QuickMatchBindingImpl extends QuickMatchBinding  {

	/**
	 * Maps each view id to its slot index in the array mapBindings returns; the slot count passed
	 * below must exceed the largest index, 10.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.content_background, 1);
		sViewsWithIds.put(R.id.head_view, 2);
		sViewsWithIds.put(R.id.header, 3);
		sViewsWithIds.put(R.id.bottom_bg, 4);
		// This slot is looked up with the id from net.garrimex.R. The layout's view must carry that
		// same id, or slot 5 is null.
		sViewsWithIds.put(net.garrimex.R.id.content, 5);
		sViewsWithIds.put(R.id.sfl, 6);
		sViewsWithIds.put(R.id.btn_quick_match, 7);
		sViewsWithIds.put(R.id.iv_logo, 8);
		sViewsWithIds.put(R.id.tv_quick_match, 9);
		sViewsWithIds.put(R.id.emptyView, 10);
	}

	public QuickMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Eleven slots hold the root at 0 plus ids 1 to 10.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private QuickMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow QuickMatchBinding's parameter order, not slot order: slot 7 first, then
		// 5, 1, 10, 2, 3, 6 and 9.
		super(bindingComponent, root, (BasicButtonLayout) bindings[7], (QuickMatchLayout) bindings[5], (View) bindings[1], (EmptyView) bindings[10], (Space) bindings[2], (QuickMatchHeader) bindings[3], (ShimmerFrameLayout) bindings[6], (TextView) bindings[9]);
		// views without a field are still checked against their layout type
		final ImageView bottomBackground = (ImageView) bindings[4];
		final ImageView logo = (ImageView) bindings[8];
		final ConstraintLayout $v = (ConstraintLayout) bindings[0];
		$v.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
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

		// Returns true for any variable id, although nothing is stored.
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so no change triggers a rebind.
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

}
