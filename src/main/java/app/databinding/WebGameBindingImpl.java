/*
 * Binds a web game screen rooted at a ConstraintLayout and wires a click listener variable to its
 * back button. mapBindings fills nine slots: 2 to 8 come from the id table, while slot 1, the back
 * button, is not in the table. The dirty mask uses bit 1 for a new listener and bit 2 for a full
 * invalidation. executeBindings clears the mask under the lock and then applies the listener if
 * either bit was set. Setting the listener through variable id 49 or directly through
 * setClickListener takes the same path.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.EmptyView;

public final class WebGameBindingImpl extends WebGameBinding  {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.head_view, 2);
		sViewsWithIds.put(R.id.web_layout, 3);
		sViewsWithIds.put(R.id.view_root, 4);
		sViewsWithIds.put(R.id.game_view, 5);
		sViewsWithIds.put(R.id.empty_head_view, 6);
		sViewsWithIds.put(R.id.progress_bar, 7);
		sViewsWithIds.put(R.id.view_empty, 8);
	}

	public WebGameBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private WebGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow WebGameBinding's parameter order: slot 1 first, then 5, 2, 7, 8, 4 and
		// 3.
		super(bindingComponent, root, (Button) bindings[1], (WebView) bindings[5], (Space) bindings[2], (ProgressBar) bindings[7], (EmptyView) bindings[8], (SwipeRefreshLayout) bindings[4], (LinearLayout) bindings[3]);
		// view without a field is still checked against its layout type
		final Space emptyHeadSpace = (Space) bindings[6];
		// Only the root and the back button have their tags cleared, matching the one view this
		// layout binds.
		this.backButton.setTag(null);
		final ConstraintLayout $v = (ConstraintLayout) bindings[0];
		$v.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		// Sets the mask to 2, so the first executeBindings applies the listener, which may still
		// be null at that point, to the back button.
		invalidateAll();
	}

	public long dirtyFlags = -1;

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2;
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
		boolean variableSet = true;
		if (49 == variableId) {
			// A value that is not a View.OnClickListener throws ClassCastException here; null is
			// accepted and removes the listener on the next bind.
			setClickListener((View.OnClickListener) variableValue);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setClickListener(View.OnClickListener value) {
		this.clickListener = value;
		synchronized(this) {
			// Sets bit 1 only; if an invalidation is still pending, the mask becomes 3.
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(49);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// A listener set after the mask was cleared sets bit 1 again, so a later pass still
		// applies it even if this pass already read the newer value.
		View.OnClickListener clickListener = this.clickListener;
		// Mask 3 covers both bits. After setClickListener alone the mask is 1, and 1 & 3 = 1;
		// after invalidateAll it is 2, and 2 & 3 = 2; either way the listener is applied.
		if ((dirtyFlags & 3) != 0) {
			this.backButton.setOnClickListener(clickListener);
		}
	}

}
