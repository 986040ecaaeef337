/*
 * Binds a layout that consists of a single view pager, which is itself the root, so no id table is
 * needed. It has no variables or observed fields. invalidateAll sets bit 0x1 and schedules a pass
 * whose executeBindings just clears that bit.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ViewPagerBinding extends ViewPagerBaseBinding {

    public long dirtyFlags = -1L;

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root
        	, (androidx.viewpager.widget.ViewPager) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // Because the pager is also the root, clearing its tag drops the layout marker before the
        // binding is stored under BindingTags.dataBinding.
        this.viewPager.setTag(null);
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
