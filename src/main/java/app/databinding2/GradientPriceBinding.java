/*
 * Binds the gradient price layout. The public constructor maps seven ids plus the root into one
 * array, and the private one casts each slot and passes seven views up to GradientBaseBinding
 * while keeping the root constraint layout here. The binding carries no variables, so its methods
 * only track a dirty flag that says whether a rebind has been requested but not yet run.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class GradientPriceBinding extends GradientBaseBinding {

    /**
     * Ids take slots 1 to 7; slot 0 is the root, which makes the array size 8 in the call below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.view2, 2);
        sViewsWithIds.put(R.id.view4, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.view_confirm, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public GradientPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The view tree is mapped once and the found views are handed over here.
    private GradientPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in this order: iv_close (slot 7), tv_price (4), tv_title (1), view2 (2),
        // view3 (5), view4 (3), view_confirm (6).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (com.live.videochat.ui.widgets.GradientTextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // The field initializer set mDirtyFlags to all ones right after super returned; this call
        // replaces that with 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // exec bindings

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
