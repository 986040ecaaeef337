/*
 * Binds the contact bar layout to typed view fields. The public constructor maps the view tree
 * once, and the private one passes three of the found views to ContactBarBindingBase and keeps the
 * root frame itself. No variables or observed fields exist, so the only state is mDirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads.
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

public class ContactBarBinding extends ContactBarBindingBase {

    /**
     * Maps each layout id to its slot in the array mapBindings fills; slot 0 is taken by the root,
     * so these ids use slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.fl_btn, 2);
        sViewsWithIds.put(R.id.tv_contact, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout root;

    public ContactBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root slot plus the three mapped ids; null passes no included-layout table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The view tree is mapped once and the found views are handed over here.
    private ContactBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (fl_btn) becomes frameLayout, slot 1 (shadow) becomes shadowView and slot 3
        // (tv_contact) becomes contactView.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor parameter, which shadows the field of the same name.
        root.setTag(BindingTags.dataBinding, this);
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
