/*
 * Binds a result prompt layout: mapBindings fills an eight-slot array, and resultViewIds places
 * seven views in slots 1 to 7. Slot 0, a FrameLayout, goes to the HeaderBinding constructor along
 * with the others. No expressions are bound, so invalidateAll sets dirtyFlags to 0x1 and requests
 * a rebind, and executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class ResultPromptBinding extends HeaderBinding  {

    /**
     * Entries are keyed by id, so ly_prompt being added last still gives it slot 1; slots must
     * stay below the size 8 passed to mapBindings.
     */
    public static final SparseIntArray resultViewIds;
    static {
        resultViewIds = new android.util.SparseIntArray();
        resultViewIds.put(R.id.failed_icon, 2);
        resultViewIds.put(R.id.result_desc, 3);
        resultViewIds.put(R.id.ly_retry, 4);
        resultViewIds.put(R.id.img_refresh, 5);
        resultViewIds.put(R.id.tv_retry, 6);
        resultViewIds.put(R.id.ly_prompt, 1);
        resultViewIds.put(R.id.loading, 7);
    }

    public long dirtyFlags = -1L;

    public ResultPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, resultViewIds));
    }
    private ResultPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order the super constructor's parameters take them, not slot order; slot
        // 0, cast to FrameLayout, is the sixth argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // bottomFrame is not declared here; it must be non-null once the super constructor
        // returns, or this line throws NullPointerException.
        this.bottomFrame.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, @Nullable Object variable, int bindingComponentIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false; 
    }
}
