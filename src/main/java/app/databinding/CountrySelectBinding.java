/*
 * Binds a LinearLayout-rooted country picker to the four widgets of CountrySelectBaseBinding: an
 * edit field, a row layout, a text view and a list. It declares no variables and observes no
 * fields. Its single dirty bit, 0x1, only records whether the pass scheduled by invalidateAll has
 * run yet.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class CountrySelectBinding extends CountrySelectBaseBinding {

    // position of each view with an id in the mapped views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cet_country, 1);
        sViewsWithIds.put(R.id.ll_country, 2);
        sViewsWithIds.put(R.id.tv_country, 3);
        sViewsWithIds.put(R.id.orv, 4);
    }

    public CountrySelectBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root, and slots 1 to 4 hold the views that sViewsWithIds maps
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CountrySelectBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the superclass's parameter order, not slot order, so slot 4 (orv) is
        // passed before slot 3 (tv_country).
        super(bindingComponent, root
        	, (com.live.videochat.ui.widgets.ClearEditText) views[1]
        	, (android.widget.LinearLayout) views[2]
        	, (com.live.videochat.ui.widgets.onerecycler.OneRecyclerView) views[4]
        	, (android.widget.TextView) views[3]
        );
        View contentRoot = (android.widget.LinearLayout) views[0];
        // Drops the layout marker tag left on the root by mapping, before the binding itself is
        // stored on the root under BindingTags.dataBinding.
        contentRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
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
