/*
 * Binds a LinearLayout-rooted lucky-draw layout to ten child views and hands them to
 * LuckDrawBaseBinding in that class's parameter order. No values flow from variables: setVariable
 * stores nothing and onFieldChange ignores every change, so executeBindings only clears
 * dirtyFlags. The constructor maps the tree, clears the root's marker tag, stores this binding on
 * the root under BindingTags.dataBinding, then calls invalidateAll.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class LuckDrawBinding extends LuckDrawBaseBinding {

    // position of each view with an id in the mapped views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.luck_title, 2);
        sViewsWithIds.put(R.id.luck_chance, 3);
        sViewsWithIds.put(R.id.luck_roulette, 4);
        sViewsWithIds.put(R.id.luck_pro, 5);
        sViewsWithIds.put(R.id.luck_pointer, 6);
        sViewsWithIds.put(R.id.luck_go, 7);
        sViewsWithIds.put(R.id.luck_line, 8);
        sViewsWithIds.put(R.id.luck_des, 9);
        sViewsWithIds.put(R.id.luck_list, 10);
    }

    public LuckDrawBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: slot 0 is the root and slots 1 to 10 come from sViewsWithIds, so the count
        // stays one more than the largest slot there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LuckDrawBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot order differs from argument order; for example the close icon, slot 1, is passed
        // first, while the title, slot 2, is passed last.
        super(bindingComponent, root
        	, (android.widget.ImageView) views[1]
        	, (android.widget.TextView) views[3]
        	, (android.widget.TextView) views[9]
        	, (android.widget.TextView) views[7]
        	, (android.view.View) views[8]
        	, (androidx.recyclerview.widget.RecyclerView) views[10]
        	, (android.widget.ImageView) views[6]
        	, (android.widget.ProgressBar) views[5]
        	, (android.widget.ImageView) views[4]
        	, (android.widget.TextView) views[2]
        );
        View contentRoot = (android.widget.LinearLayout) views[0];
        contentRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Sets bit 0x1 and schedules the first pass; hasPendingBindings reports true until that
        // pass clears the bit.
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
