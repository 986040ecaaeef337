/*
 * Binds a FrameLayout that holds a view pager and a circle indicator, both found by ID. There are
 * no variables or observed fields. After the three slots are mapped, the only state is the dirty
 * bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

import binding.support.BindingTagKeys;

public class PagerIndicatorBindingImpl extends PagerIndicatorBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts below: slot 1 is the pager and slot 2 the
        // indicator.
        viewIds.put(R.id.view_pager, 1);
        viewIds.put(R.id.ci_indicator, 2);
    }

    public final FrameLayout rootView;

    public long dirtyFlags = -1L;

    public PagerIndicatorBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private PagerIndicatorBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The base constructor takes the indicator first, so slot 2 is passed before slot 1.
        super(component, view, 0
                , (CircleIndicator) bindings[2]
                , (RtlViewPager) bindings[1]
        );
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so a pass only clears the pending bit.
        synchronized (this) {
            this.dirtyFlags = 0;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any ID without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

}
