/*
 * Binds the award layout: mapBindings walks the root into a three-slot array, the ids in
 * awardViewIds fill slots 1 and 2, and slot 0 becomes the LinearLayout container. The layout has
 * no bound expressions. So invalidateAll only sets dirtyFlags to 0x1 and schedules a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class AwardBinding extends AwardBindingBase  {

    /**
     * Slot numbers here must stay below the size 3 given to mapBindings.
     */
    public static final SparseIntArray awardViewIds;
    static {
        awardViewIds = new android.util.SparseIntArray();
        awardViewIds.put(R.id.award_title, 1);
        awardViewIds.put(R.id.award_des, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    public AwardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, awardViewIds));
    }
    private AwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the base constructor takes awardDes before awardTitle;
        // swapped TextView arguments would still compile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.awardContainer = (android.widget.LinearLayout) bindings[0];
        this.awardContainer.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, @Nullable Object variable, int bindingComponentIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false; 
    }
    @NonNull
    public final android.widget.LinearLayout awardContainer;
}
