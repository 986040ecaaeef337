/*
 * Binds a frame layout with a header space, a SwipeRefreshLayout, a progress bar and an empty
 * view, and has no variables to apply. The views are mapped once into five slots. dirtyFlags only
 * records whether a pass requested by invalidateAll is still pending.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.EmptyView;


public class RefreshEmptyProgressBinding extends RefreshEmptyBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 1 to 4 come from these ids; slot 0 is the root layout.
		sViewsWithIds.put(R.id.head_view, 1);
		sViewsWithIds.put(R.id.view_root, 2);
		sViewsWithIds.put(R.id.progress_bar, 3);
		sViewsWithIds.put(R.id.view_empty, 4);
	}

	public final FrameLayout rootLayout;
	public long dirtyFlags = -1;

	public RefreshEmptyProgressBinding(DataBindingComponent bindingComponent,
									   View view) {
		this(bindingComponent, view,
			ViewDataBinding.mapBindings(bindingComponent, view, 5, null,
				sViewsWithIds));
	}

	private RefreshEmptyProgressBinding(DataBindingComponent bindingComponent,
										View view, Object[] bindings) {
		// The constructor's order differs from slot order: spacer is head_view in slot 1 and
		// swipeRefresh is view_root in slot 2.
		super(bindingComponent, view, 0,
			((Space) bindings[1]),
			((ProgressBar) bindings[3]),
			((EmptyView) bindings[4]),
			((SwipeRefreshLayout) bindings[2]));
		this.rootLayout = ((FrameLayout) bindings[0]);
		// Clears the root's layout tag now that it is mapped; the binding object is stored
		// afterwards under its own key.
		this.rootLayout.setTag(null);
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
		// No bit selects any work, so the pass only resets the flags to zero.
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
