/*
 * Binds the prize dialog layout, rooted at a ConstraintLayout, to PrizeDialogBinding. mapBindings
 * finds nine slots from the id table, with slot 0 the root. Six slots go to the parent
 * constructor, and the ConstraintLayout and ProgressBar slots are only cast. With no variables or
 * fields, the dirty mask only tracks whether a first bind is still due: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public final class PrizeDialogBindingImpl extends PrizeDialogBinding  {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.prize_webp, 1);
		sViewsWithIds.put(R.id.parent, 2);
		sViewsWithIds.put(R.id.prize_img, 3);
		sViewsWithIds.put(R.id.prize_pro, 4);
		sViewsWithIds.put(R.id.prize_title, 5);
		sViewsWithIds.put(R.id.prize_content, 6);
		sViewsWithIds.put(R.id.prize_recharge, 7);
		sViewsWithIds.put(R.id.prize_close, 8);
	}

	public PrizeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Nine slots cover the root at 0 and the id table's indices 1 to 8.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private PrizeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 8 is the close button and slot 7 the recharge button; arguments follow
		// PrizeDialogBinding's parameter order, not the id table order.
		super(bindingComponent, root, (Button) bindings[8], (TextView) bindings[6], (ImageView) bindings[3], (Button) bindings[7], (TextView) bindings[5], (ImageView) bindings[1]);
		// views without a field are still checked against their layout type
		final ConstraintLayout parent = (ConstraintLayout) bindings[2];
		final ProgressBar progress = (ProgressBar) bindings[4];
		final ConstraintLayout $v = (ConstraintLayout) bindings[0];
		$v.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		// Sets the mask to 1, so hasPendingBindings is true until the first executeBindings.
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

		// Returns true for every id, although nothing is stored.
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so no change can mark this binding dirty.
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

}
