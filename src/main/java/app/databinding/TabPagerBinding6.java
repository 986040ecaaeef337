/*
 * Concrete binding for a layout with a LinearLayout root, two text views and an RtlViewPager. The
 * constructor maps them into a four-slot array and hands them to TabPagerBinding5 in slot order.
 * It then clears the root tag, stores itself on the root and schedules a rebind. setVariable,
 * onFieldChange and executeBindings do no binding work, so only the dirty flag changes.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public final class TabPagerBinding6 extends TabPagerBinding5 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 3 follow the order of the casts in the constructor, and slot 0 is the root
        // LinearLayout.
        viewIdMap.put(R.id.tv_daily, 1);
        viewIdMap.put(R.id.tv_weekly, 2);
        viewIdMap.put(R.id.viewpager, 3);
    }


    public TabPagerBinding6(DataBindingComponent bindingComponent, View root) {
        // The size of 4 holds the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private TabPagerBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of an unexpected type at any of these slots throws ClassCastException before the
        // root is tagged.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (RtlViewPager) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under a keyed tag, so it can be recovered from the view.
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules the pass whose executeBindings sets the flag, now 1, back to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, and true is returned whatever id is given.
        boolean valid = true;
        return valid;
    }
}
