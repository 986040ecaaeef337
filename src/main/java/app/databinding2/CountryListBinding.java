/*
 * Concrete binding for a layout with four id-mapped views and no variables, built on
 * CountryListBindingBase. The view tree is mapped once into a five-slot array, and the slots are
 * cast and passed to the base in its parameter order. Slot 0 is kept as the root. executeBindings
 * only clears the dirty flag, so hasPendingBindings is true from a change request until the next
 * bind.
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
import com.live.videochat.ui.widgets.ClearEditText;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public class CountryListBinding extends CountryListBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cet_country, 1);
        sViewsWithIds.put(R.id.ll_country, 2);
        sViewsWithIds.put(R.id.tv_country, 3);
        sViewsWithIds.put(R.id.orv, 4);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public CountryListBinding(DataBindingComponent cmpt, View root) {
        this(cmpt, root, ViewDataBinding.mapBindings(cmpt, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private CountryListBinding(DataBindingComponent cmpt, View root, Object[] bindings) {
        // Slot 4 (orv) comes before slot 3 (tv_country) because the base takes the list before the
        // text view.
        super(cmpt, root, 0
            , (ClearEditText) bindings[1]
            , (LinearLayout) bindings[2]
            , (OneRecyclerViewFixed) bindings[4]
            , (TextView) bindings[3]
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
