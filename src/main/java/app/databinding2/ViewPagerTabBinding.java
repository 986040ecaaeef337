/*
 * Binds a LinearLayout holding a TabLayout and an RtlViewPager. It passes both to
 * ViewPagerTabsBaseBinding and keeps the root as its own field. Construction maps three slots,
 * tags the root with this binding and requests one rebind. With nothing bound, that rebind only
 * clears the dirty flag.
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

public class ViewPagerTabBinding extends ViewPagerTabsBaseBinding  {

    /**
     * view_pager takes slot 1 and tab_layout slot 2, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.view_pager, 1);
        viewIndexes.put(R.id.tab_layout, 2);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ViewPagerTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    // Takes the views mapped once from the layout root.
    private ViewPagerTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tab layout (slot 2) goes first and the pager (slot 1) second, matching the
        // superclass parameters.
        super(bindingComponent, root, 0,
                (TabLayout) bindings[2],
                (RtlViewPager) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the shared key.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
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
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

}
