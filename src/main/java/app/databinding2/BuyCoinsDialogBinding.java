/*
 * Binds a dialog layout that declares no variables. The public constructor walks the inflated view
 * tree once, finds ten views by resource id and passes them to the parent binding, keeping the
 * root FrameLayout itself. With nothing to bind, the dirty-flag methods only track whether a
 * rebind is pending, and executeBindings clears the flag without touching any view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class BuyCoinsDialogBinding extends InfoDialogBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root and
     * slots 1 to 10 come from here, so the size 11 passed below must stay one above the highest
     * slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.tv_minute, 2);
        sViewsWithIds.put(R.id.tv_second, 3);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.layout_buy, 4);
        sViewsWithIds.put(R.id.tv_add, 6);
        sViewsWithIds.put(R.id.tv_coins, 5);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.layout_save, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
    }
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 0x1 before
     * the first bind.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public BuyCoinsDialogBinding(DataBindingComponent cmpt, View root) {
        this(cmpt, root, ViewDataBinding.mapBindings(cmpt, root, 11, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private BuyCoinsDialogBinding(DataBindingComponent cmpt, View root, Object[] bindings) {
        super(cmpt, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        // Starts with a pending rebind, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
