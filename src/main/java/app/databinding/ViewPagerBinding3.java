/*
 * Binds a pager screen with a LinearLayout in slot 0: an RtlViewPager and a CircleIndicator found
 * through viewIndexMap and handed to the base binding, indicator first. The constructor clears the
 * slot-0 tag, registers the binding on the root and calls invalidateAll, so one rebind is pending.
 * executeBindings has no views to update and only clears the flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class ViewPagerBinding3 extends IndicatorPagerBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap;

    public ViewPagerBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: the LinearLayout at 0, view_pager at 1 and ci_indicator at 2, matching the
        // casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private ViewPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (CircleIndicator) mapBindings[2], (RtlViewPager) mapBindings[1]);
        ((LinearLayout) mapBindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing; every variable id is reported as handled.
        return true;
    }

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.view_pager, 1);
        viewIndexMap.put(R.id.ci_indicator, 2);
    }
}
