/*
 * Concrete binding over TabPagerBinding2. It maps six slots from the root, passes slots 1 to 5 to
 * the base class in that class's parameter order, and keeps slot 0 as the root layout. It then
 * registers itself on the root and schedules a pass that only clears the dirty flags, as no
 * variables exist.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import binding.BindingTags;

public class TouchTabPagerBinding extends TabPagerBinding2  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.v_touch, 1);
        viewIds.put(R.id.cl_container, 2);
        viewIds.put(R.id.view_pager, 3);
        viewIds.put(R.id.v_divider, 4);
        viewIds.put(R.id.tab_layout, 5);
    }
    public final LinearLayout root;

    public TouchTabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private TouchTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 2 (cl_container) becomes tabContainer and slot 1 (v_touch) becomes
        // touchArea; the base constructor also looks up the tab bar on this same root.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TabLayout) bindings[5], (View) bindings[4], (View) bindings[1], (RtlViewPager) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings stays true from here until executeBindings zeroes the flags.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
                // Any id is accepted, since nothing is stored.
                return true;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldType) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
