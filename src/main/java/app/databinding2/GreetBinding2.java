/*
 * Binds the greet layout through VipDialogBindingBase2, reusing that class's five view fields
 * instead of declaring a root field of its own. The constructor maps four ids plus the root and
 * hands all five views up. It then runs a dirty-flag cycle: invalidateAll marks a rebind as
 * pending and executeBindings clears the mark.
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

public class GreetBinding2 extends VipDialogBindingBase2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_container, 1);
        sViewsWithIds.put(R.id.view_text_greet, 2);
        sViewsWithIds.put(R.id.view_photo_greet, 3);
        sViewsWithIds.put(R.id.view_close, 4);
    }

    public GreetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The view tree is mapped once and the found views are handed over here.
    private GreetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) becomes frameLayout, slot 4 (view_close) closeButton, slot 1
        // (view_container) bottomLayout, slot 3 (view_photo_greet) titleView and slot 2
        // (view_text_greet) contentView.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The root's tag is cleared through frameLayout because that field holds slot 0.
        this.frameLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any id and value are accepted and dropped; the result is true every time.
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
