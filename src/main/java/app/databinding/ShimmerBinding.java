/*
 * Binds a FrameLayout-rooted layout whose single child with an id, the shimmer layout in slot 1,
 * becomes shimmerLayout. It binds no variables and observes nothing. Dirty bit 0x1 only marks the
 * pass that invalidateAll schedules, and executeBindings just clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class ShimmerBinding extends ShimmerLayoutBinding {

    // position of each view with an id in the mapped views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sfl, 1);
    }

    public ShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the sfl view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root
        	, (com.live.videochat.ui.widgets.ShimmerFrameLayout) views[1]
        );
        View contentRoot = (android.widget.FrameLayout) views[0];
        // Drops the layout marker left on the root by mapping, before the binding is stored on the
        // root under BindingTags.dataBinding.
        contentRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Starts the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
		    if (dirtyFlags != 0) {
		        return true;
		    }
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
		    dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
	    boolean variableSet = true;
	    return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	    return false;
	}
}
