/*
 * Binds a tabbed pager layout with no binding variables, so the binding only maps views.
 * mapBindings fills six slots: the LinearLayout root at 0 and the five mapped ids at 1 to 5. The
 * constructor passes them to TabPagerBinding3. The dirty flag goes to 1 on invalidateAll and back
 * to 0 in executeBindings, which changes no view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public final class TabViewPagerBinding2 extends TabPagerBinding3 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v_touch, 1);
        sparseIntArray.put(R.id.cl_container, 2);
        sparseIntArray.put(R.id.view_pager, 3);
        sparseIntArray.put(R.id.v_divider, 4);
        sparseIntArray.put(R.id.tab_layout, 5);
    }

    public TabViewPagerBinding2(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, TabViewPagerBinding2.sViewsWithIds));
    }

    private TabViewPagerBinding2(final DataBindingComponent component, final View view, Object[] array) {
        // Super arguments take slots 2, 5, 4, 1, 3 in that order, so the LinearLayout comes first
        // and the RtlViewPager last.
        super(component, view, (LinearLayout) array[2], (TabLayout) array[5], (View) array[4], (View) array[1], (RtlViewPager) array[3]);
        // -1 until invalidateAll below sets 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) array[0]).setTag((Object) null);
        // The root gets this binding under BindingTags.dataBinding after mapping.
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        // Accepts any id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
