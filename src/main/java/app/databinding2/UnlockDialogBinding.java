/*
 * Binds a card-rooted unlock dialog layout that has no variables. mapBindings fills six slots and
 * the views go to the parent constructor. dirtyFlags only tracks whether a binding pass is
 * pending.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;


public class UnlockDialogBinding extends UnlockDialogBaseBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 1 to 5 come from these ids; slot 0 is the CardView root.
		sViewsWithIds.put(R.id.tv_unlock, 1);
		sViewsWithIds.put(R.id.shimmer, 2);
		sViewsWithIds.put(R.id.fl_btn, 3);
		sViewsWithIds.put(R.id.tv_coins, 4);
		sViewsWithIds.put(R.id.iv_close, 5);
	}

	public final CardView cardView;
	public long dirtyFlags = -1;

	public UnlockDialogBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view,
			ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
				sViewsWithIds));
	}

	private UnlockDialogBinding(DataBindingComponent bindingComponent, View view,
								Object[] bindings) {
		// Field names do not match the ids one to one: unlockLayout gets the fl_btn view in slot 3
		// and buttonLayout gets the shimmer view in slot 2. closeImage, coinsText and unlockText
		// follow iv_close, tv_coins and tv_unlock.
		super(bindingComponent, view, 0,
			((FrameLayout) bindings[3]),
			((ImageView) bindings[5]),
			((FrameLayout) bindings[2]),
			((TextView) bindings[4]),
			((TextView) bindings[1]));
		this.cardView = ((CardView) bindings[0]);
		this.cardView.setTag(null);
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
			// Bit 0x1 keeps hasPendingBindings true until executeBindings clears it.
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
