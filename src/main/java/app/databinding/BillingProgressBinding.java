/*
 * Binds a ConstraintLayout root that includes layout_billing_progress, and exposes that included
 * layout's binding as progressInclude. Bit 0x2 of dirtyFlags marks a full invalidation and bit 0x1
 * a change reported by the included binding. executeBindings clears both bits and then flushes the
 * included binding. hasPendingBindings and invalidateAll also act on the included binding, so the
 * two layouts refresh together.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class BillingProgressBinding extends IncludeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long dirtyFlags = -1L;

    static {
		// Slot 0, the root, includes layout_billing_progress, whose binding is placed in slot 1 of
		// the mapped array, matching the count of 2 passed to mapBindings.
		sIncludes.setIncludes(
			0
			, new String[] {"layout_billing_progress"}
			, new int[] {1}
			, new int[] {R.layout.layout_billing_progress});
    }

    public BillingProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private BillingProgressBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root
        	, (TextOnlyBinding) views[1]
        );
        View contentRoot = (ConstraintLayout) views[0];
        contentRoot.setTag(null);
        ViewDataBinding binding = progressInclude;
        if (binding != null) {
            // Routes the included binding's rebind requests through this binding, so one pass
            // refreshes both.
            binding.mContainingBinding = this;
        }
        root.setTag(BindingTags.dataBinding, this);
        // Replaces the initial -1 with bit 0x2, marks the included binding dirty and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs after this binding's flags are cleared, so the included layout's pending values are
        // applied in the same pass.
        progressInclude.executePendingBindings();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
		    if (dirtyFlags != 0) {
		        return true;
		    }
		}
		// Pending work inside the included layout also counts, even when this binding's own flags
		// are zero.
		if (progressInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
		    dirtyFlags = 0x2L;
		}
		progressInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
	    boolean variableSet = true;
	    return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		 switch (localFieldId) {
	            case 0 :
	                // Local field 0 is the included binding, the single observable field
	                // registered by IncludeBaseBinding.
	                return onChangeProgressInclude((TextOnlyBinding) object, fieldId);
	    }
	    return false;
	}

	private boolean onChangeProgressInclude(TextOnlyBinding progressInclude, int fieldId) {
        // fieldId 0 means the whole object changed; setting bit 0x1 and returning true lets the
        // framework request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
