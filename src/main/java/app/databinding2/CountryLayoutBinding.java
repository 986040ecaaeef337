/*
 * Concrete binding for a layout with six id-mapped views and no variables. The public constructor
 * maps the view tree into a seven-slot array. The private one casts the slots into the order
 * CountryBaseBinding expects, keeps slot 0 as the root LinearLayout, then marks everything dirty.
 * No views are updated when bindings run; the flag methods only record whether a rebind has been
 * requested.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.CityGroupView;
import com.live.videochat.ui.widgets.ClearEditText;
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public class CountryLayoutBinding extends CountryBaseBinding {

    /**
     * Slots 1 to 6 hold the views, so the count 7 passed to mapBindings is the highest slot plus
     * the root at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cet_country, 2);
        sViewsWithIds.put(R.id.ll_country, 3);
        sViewsWithIds.put(R.id.tv_country, 4);
        sViewsWithIds.put(R.id.cgv, 5);
        sViewsWithIds.put(R.id.orv, 6);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public CountryLayoutBinding(DataBindingComponent cmpt, View root) {
        this(cmpt, root, ViewDataBinding.mapBindings(cmpt, root, 7, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private CountryLayoutBinding(DataBindingComponent cmpt, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: countryEdit is slot 2
        // (cet_country), while toolbar, slot 1, comes fifth.
        super(cmpt, root, 0
            , (ClearEditText) bindings[2]
            , (CityGroupView) bindings[5]
            , (LinearLayout) bindings[3]
            , (OneRecyclerViewFixed) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under that key so code holding only the view can
        // look it up.
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings, which here just clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
